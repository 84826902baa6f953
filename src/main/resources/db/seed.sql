-- Seed rows. The administrator logs in as admin / admin1234 (passwords are SHA-256 hex).

INSERT INTO tb_dept (dept_id, dept_nm, upper_dept_id, sort_ord) VALUES
	('D000', '본사', NULL, 1),
	('D100', '개발팀', 'D000', 2),
	('D200', '운영팀', 'D000', 3);

INSERT INTO tb_code_group (code_id, code_id_nm) VALUES
	('LN1000', '직급'),
	('LN1100', '업무'),
	('LN1200', '직책');

INSERT INTO tb_code (code_id, code, code_nm, code_shtnm, sort_ord) VALUES
	('LN1000', '01', '사원', '사원', 1),
	('LN1000', '02', '대리', '대리', 2),
	('LN1000', '03', '과장', '과장', 3),
	('LN1100', 'J01', '인사', '인사', 1),
	('LN1100', 'J02', '회계', '회계', 2),
	('LN1200', 'D01', '팀원', '팀원', 1),
	('LN1200', 'D02', '팀장', '팀장', 2);

INSERT INTO tb_role (role_id, role_nm) VALUES
	('SYSMANAGER', '시스템관리자'),
	('MANAGER000', '관리자'),
	('USER000', '사용자');

INSERT INTO tb_widget_role (role_id, sdgbn, sort_ord) VALUES
	('SYSMANAGER', 'SR', 1), ('SYSMANAGER', 'DIS', 2), ('SYSMANAGER', 'NO', 3), ('SYSMANAGER', 'SC', 4),
	('MANAGER000', 'SR', 1), ('MANAGER000', 'DIS', 2), ('MANAGER000', 'NO', 3), ('MANAGER000', 'SC', 4),
	('USER000', 'NO', 3), ('USER000', 'SC', 4);

INSERT INTO tb_user (user_id, login_id, login_password, name, email, dept_id, business_id, rank_cd, duty_cd, approve_yn) VALUES
	('0000000000001', 'admin', 'ac9689e2272427085e35b9d3e3e8bed88cb3434828b43b86fc0596cad4c6e270', '시스템관리자', 'admin@localhost', 'D000', 'B0001', '03', 'D02', 'Y');
INSERT INTO tb_user_job (user_id, job_cd) VALUES ('0000000000001', 'J01');
INSERT INTO tb_user_role (user_id, role_id) VALUES ('0000000000001', 'SYSMANAGER');

-- EMAIL_PASSWORD is kept encrypted (CryptoUtil, Globals.cryptoKey); the SMTP stand-in listens on localhost
INSERT INTO tb_env (env_name, env_group, env_value, env_dc, sort_ord) VALUES
	('SITE_TITLE', 'SITE', '업무지원시스템', '사이트 제목', 1),
	('EMAIL_HOST', 'EMAIL', 'localhost', '메일 서버', 10),
	('EMAIL_PORT', 'EMAIL', '3025', '메일 서버 포트', 11),
	('EMAIL_ID', 'EMAIL', 'dsdsm', '메일 계정', 12),
	('EMAIL_PASSWORD', 'EMAIL', 'iJVeayMU/IkDW+v6VxRYiO01A1M1adqE3t45MrdBIWcd', '메일 비밀번호(암호화)', 13),
	('EMAIL_SENDER', 'EMAIL', 'dsdsm@localhost', '보내는 주소', 14),
	('EMAIL_SENDER_NAME', 'EMAIL', 'DSDSM', '보내는 이름', 15);

INSERT INTO tb_company (cmp_cd, cmp_nm, cmp_nm_eng) VALUES
	('C001', '한국전산', 'Korea Computing'),
	('C002', '대한정보통신', 'Daehan ICT');

INSERT INTO tb_step (sdgbn, code, code_ctn) VALUES
	('SR', '100', '요청: 요청자가 서비스 요청을 등록합니다.'),
	('SR', '130', '접수: 담당자가 요청을 접수합니다.'),
	('SR', '180', '처리: 담당자가 요청을 처리합니다.'),
	('DIS', '100', '배포요청: 배포를 요청합니다.'),
	('DIS', '150', '요구분석: QA 테스트 파일을 등록합니다.'),
	('DIS', '220', '검토: 배포를 검토합니다.');

-- menus with their CRUD rights: the team leader (D02) may do everything, a member (D01) reads
INSERT INTO tb_menu (menu_id, menu_nm, menu_url, upper_menu_id, sort_ord) VALUES
	('0080000000000', '문서관리', NULL, NULL, 8),
	('0080010000000', '문서', '/docManagement/docList.do', '0080000000000', 1),
	('0080020000000', '회의록', '/docManagement/docList_cfrc.do', '0080000000000', 2),
	('0080030000000', '산출물', '/docManagement/docList_product.do', '0080000000000', 3),
	('0130000000000', '사업관리', NULL, NULL, 13),
	('0130030000000', '사업/Task Order', '/taskOrder/businessList.do', '0130000000000', 3),
	('0130040000000', '이슈', '/issues/issuesList.do', '0130000000000', 4),
	('0140000000000', '일정', '/schedule/scList.do', NULL, 14);
INSERT INTO tb_menu_auth (menu_id, duty_cd, read_yn, insert_yn, update_yn, delete_yn, conform_yn, implemented_yn)
SELECT menu_id, 'D02', 'Y', 'Y', 'Y', 'Y', 'Y', 'Y' FROM tb_menu WHERE menu_url IS NOT NULL
UNION ALL
SELECT menu_id, 'D01', 'Y', 'N', 'N', 'N', 'N', 'N' FROM tb_menu WHERE menu_url IS NOT NULL;

INSERT INTO tb_code_group (code_id, code_id_nm) VALUES ('UR1000', '승인여부'), ('UR1100', '탈퇴여부');
INSERT INTO tb_code (code_id, code, code_nm, sort_ord) VALUES
	('UR1000', 'Y', '승인', 1), ('UR1000', 'N', '미승인', 2),
	('UR1100', 'N', '정상', 1), ('UR1100', 'Y', '탈퇴', 2), ('UR1100', 'F', '강퇴', 3);

INSERT INTO tb_product (product_id, product_nm) VALUES ('P001', '업무지원시스템'), ('P002', '모바일앱');

INSERT INTO tb_code_group (code_id, code_id_nm) VALUES ('SCCODE', '일정구분'), ('SC2000', '반복'), ('CF1000', '회의실 위치');
INSERT INTO tb_code (code_id, code, code_nm, sort_ord) VALUES
	('SCCODE', '01', '연차', 1), ('SCCODE', '02', '출장', 2), ('SCCODE', '03', '교육', 3),
	('SCCODE', '04', '회의', 4), ('SCCODE', '05', '병가', 5), ('SCCODE', '06', '공가', 6),
	('SC2000', '100', '반복 없음', 1), ('SC2000', '200', '매주', 2),
	('CF1000', '01', '본관', 1), ('CF1000', '02', '별관', 2);

-- schedules are changed by the system administrator; SR steps by the managers
INSERT INTO tb_step_role (sdgbn, status, role_id) VALUES ('SC', '0', 'SYSMANAGER');

INSERT INTO tb_code_group (code_id, code_id_nm) VALUES ('isus01', '이슈 중요도'), ('isus02', '이슈 긴급성'), ('sts010', '이슈 진행상태');
INSERT INTO tb_code (code_id, code, code_nm, sort_ord) VALUES
	('isus01', 'H', '상', 1), ('isus01', 'M', '중', 2), ('isus01', 'L', '하', 3),
	('isus02', 'H', '긴급', 1), ('isus02', 'N', '보통', 2),
	('sts010', '01', '진행', 1), ('sts010', '02', '종료', 2);

INSERT INTO tb_code_group (code_id, code_id_nm) VALUES ('DO1000', '문서구분'), ('DO2000', '문서유형'), ('DO4000', '운영여부');
INSERT INTO tb_code (code_id, code, code_nm, sort_ord) VALUES
	('DO1000', '100', '수신', 1), ('DO1000', '200', '발신', 2), ('DO1000', '300', '회의록', 3),
	('DO2000', '01', '공문', 1), ('DO2000', '02', '보고서', 2), ('DO2000', '03', '산출물', 3),
	('DO4000', 'Y', '운영', 1), ('DO4000', 'N', '미운영', 2);

INSERT INTO tb_menu (menu_id, menu_nm, menu_url, upper_menu_id, sort_ord) VALUES
	('0080040000000', 'LMRC 문서', '/lmrc/lmrcList.do', '0080000000000', 4),
	('0130010000000', 'Task Order', '/taskOrder/taskList.do', '0130000000000', 1);
INSERT INTO tb_menu_auth (menu_id, duty_cd, read_yn, insert_yn, update_yn, delete_yn, conform_yn, implemented_yn) VALUES
	('0080040000000', 'D02', 'Y', 'Y', 'Y', 'Y', 'Y', 'Y'), ('0080040000000', 'D01', 'Y', 'N', 'N', 'N', 'N', 'N'),
	('0130010000000', 'D02', 'Y', 'Y', 'Y', 'Y', 'Y', 'Y'), ('0130010000000', 'D01', 'Y', 'N', 'N', 'N', 'N', 'N');

INSERT INTO tb_code_group (code_id, code_id_nm) VALUES ('BS0100', '업무구분'), ('RAT010', '과제구분');
INSERT INTO tb_code (code_id, code, code_nm, sort_ord) VALUES
	('BS0100', '01', '구축', 1), ('BS0100', '02', '유지보수', 2),
	('RAT010', '01', '개발', 1), ('RAT010', '02', '개선', 2);

INSERT INTO tb_code_group (code_id, code_id_nm) VALUES
	('SRSTAT', 'SR 단계'), ('SRRCTP', 'SR 수신경로'), ('SR2000', 'SR 공개여부'),
	('SR1000', 'SR 접수 결과'), ('SR1100', 'SR 분석 결과'), ('SR1200', 'SR 처리 결과'), ('SR1300', 'SR 개발 결과'),
	('SR1400', 'SR 반영 결과'), ('SR1500', 'SR 확인 결과');
INSERT INTO tb_code (code_id, code, code_nm, sort_ord) VALUES
	('SRSTAT', '100', '요청', 1), ('SRSTAT', '110', '접수', 2), ('SRSTAT', '120', '분석', 3), ('SRSTAT', '130', '처리', 4),
	('SRSTAT', '140', '개발', 5), ('SRSTAT', '150', '테스트', 6), ('SRSTAT', '160', '반영', 7), ('SRSTAT', '170', '확인', 8),
	('SRSTAT', '180', '완료', 9), ('SRSTAT', '000', '종료', 10),
	('SRRCTP', '01', '전화', 1), ('SRRCTP', '02', '메일', 2), ('SRRCTP', '03', '방문', 3),
	('SR2000', 'Y', '공개', 1), ('SR2000', 'N', '비공개', 2),
	('SR1000', '001', '승인', 1), ('SR1000', '002', '반려', 2), ('SR1100', '001', '승인', 1), ('SR1100', '002', '반려', 2),
	('SR1200', '001', '승인', 1), ('SR1200', '002', '반려', 2), ('SR1300', '001', '승인', 1), ('SR1300', '002', '반려', 2),
	('SR1400', '001', '승인', 1), ('SR1400', '002', '반려', 2), ('SR1500', '001', '승인', 1), ('SR1500', '002', '반려', 2);

-- the SR workflow: from each step, 001 goes on and 002 returns to the step before; the system administrator handles every step
INSERT INTO tb_step_next (sdgbn, curr, gbn, next) VALUES
	('SR', '100', '000', '110'),
	('SR', '110', '001', '120'), ('SR', '110', '002', '100'), ('SR', '120', '001', '130'), ('SR', '120', '002', '110'),
	('SR', '130', '001', '140'), ('SR', '130', '002', '120'), ('SR', '140', '001', '150'), ('SR', '140', '002', '130'),
	('SR', '150', '001', '160'), ('SR', '150', '002', '140'), ('SR', '160', '001', '170'), ('SR', '160', '002', '150'),
	('SR', '170', '001', '180'), ('SR', '170', '002', '160'), ('SR', '180', '001', '000'), ('SR', '180', '002', '170');
INSERT INTO tb_step_role (sdgbn, status, role_id)
SELECT 'SR', code, 'SYSMANAGER' FROM tb_code WHERE code_id = 'SRSTAT';

INSERT INTO tb_code_group (code_id, code_id_nm) VALUES
	('DSSTAT', '배포 단계'), ('DSTYPE', '배포 유형'), ('DSRESN', '배포 사유'), ('DSAPPD', '배포 대상 서버'), ('DSPRDT', 'QA 제품 유형');
INSERT INTO tb_code (code_id, code, code_nm, sort_ord) VALUES
	('DSSTAT', '100', '요청', 1), ('DSSTAT', '110', '접수', 2), ('DSSTAT', '120', '상세분석', 3), ('DSSTAT', '150', '요구분석', 4),
	('DSSTAT', '180', '테스트결과', 5), ('DSSTAT', '210', '이행', 6), ('DSSTAT', '220', '검토', 7), ('DSSTAT', '230', '완료', 8),
	('DSTYPE', '01', '정기', 1), ('DSTYPE', '02', '긴급', 2),
	('DSRESN', '01', '기능개선', 1), ('DSRESN', '02', '오류수정', 2),
	('DSAPPD', '01', 'WEB', 1), ('DSAPPD', '02', 'AP', 2), ('DSAPPD', '03', 'DB', 3),
	('DSPRDT', '01', '화면', 1), ('DSPRDT', '02', '배치', 2);

-- the distribution workflow: 001 goes on, 002 returns to the step before
INSERT INTO tb_step_next (sdgbn, curr, gbn, next) VALUES
	('DIS', '100', '001', '110'), ('DIS', '110', '001', '120'), ('DIS', '110', '002', '100'),
	('DIS', '120', '001', '150'), ('DIS', '120', '002', '110'), ('DIS', '150', '001', '180'), ('DIS', '150', '002', '120'),
	('DIS', '180', '001', '210'), ('DIS', '180', '002', '150'), ('DIS', '210', '001', '220'), ('DIS', '210', '002', '180'),
	('DIS', '220', '001', '230'), ('DIS', '220', '002', '210');
INSERT INTO tb_step_role (sdgbn, status, role_id)
SELECT 'DIS', code, 'SYSMANAGER' FROM tb_code WHERE code_id = 'DSSTAT';
