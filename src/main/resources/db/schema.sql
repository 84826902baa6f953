-- PostgreSQL schema of the application (loaded by start.sh and the tests when the database is new)

CREATE TABLE tb_dept (
	dept_id        varchar(20) PRIMARY KEY,
	dept_nm        varchar(100) NOT NULL,
	upper_dept_id  varchar(20),
	sort_ord       integer DEFAULT 0,
	use_yn         char(1) DEFAULT 'Y'
);

CREATE TABLE tb_code_group (
	code_id     varchar(20) PRIMARY KEY,
	code_id_nm  varchar(100) NOT NULL,
	code_id_dc  varchar(200),
	use_yn      char(1) DEFAULT 'Y',
	del_yn      char(1) DEFAULT 'N',
	reg_dt      timestamp DEFAULT now()
);

CREATE TABLE tb_code (
	code_id     varchar(20) REFERENCES tb_code_group ON DELETE CASCADE,
	code        varchar(20),
	code_nm     varchar(100) NOT NULL,
	code_shtnm  varchar(50),
	code_dc     varchar(200),
	sort_ord    integer DEFAULT 0,
	use_yn      char(1) DEFAULT 'Y',
	del_yn      char(1) DEFAULT 'N',
	PRIMARY KEY (code_id, code)
);

CREATE SEQUENCE seq_user_id START 2;

CREATE TABLE tb_user (
	user_id         varchar(20) PRIMARY KEY,
	login_id        varchar(50) NOT NULL UNIQUE,
	login_password  varchar(64) NOT NULL,
	name            varchar(50) NOT NULL,
	email           varchar(100),
	phone           varchar(20),
	dept_id         varchar(20) REFERENCES tb_dept,
	business_id     varchar(20),
	rank_cd         varchar(20),
	duty_cd         varchar(20),
	reset_password  varchar(20),
	approve_yn      char(1) DEFAULT 'N',
	del_yn          char(1) DEFAULT 'N',
	reg_dt          timestamp DEFAULT now()
);

CREATE TABLE tb_user_job (
	user_id  varchar(20) REFERENCES tb_user ON DELETE CASCADE,
	job_cd   varchar(20),
	PRIMARY KEY (user_id, job_cd)
);

CREATE TABLE tb_role (
	role_id  varchar(20) PRIMARY KEY,
	role_nm  varchar(100) NOT NULL
);

CREATE TABLE tb_user_role (
	user_id  varchar(20) REFERENCES tb_user ON DELETE CASCADE,
	role_id  varchar(20) REFERENCES tb_role,
	PRIMARY KEY (user_id, role_id)
);

-- main page widgets (sdgbn) that a role may see
CREATE TABLE tb_widget_role (
	role_id  varchar(20) REFERENCES tb_role,
	sdgbn    varchar(20),
	sort_ord integer DEFAULT 0,
	PRIMARY KEY (role_id, sdgbn)
);

-- environment rows: env_group groups the names that CommonDataService.getEnv asks for
CREATE TABLE tb_env (
	env_name   varchar(50) PRIMARY KEY,
	env_group  varchar(20) NOT NULL,
	env_value  varchar(500),
	env_dc     varchar(200),
	sort_ord   integer DEFAULT 0
);

CREATE TABLE tb_company (
	cmp_cd         varchar(20) PRIMARY KEY,
	cmp_nm         varchar(100) NOT NULL,
	cmp_nm_eng     varchar(100),
	cmp_exp        varchar(200),
	cmp_bcat_code  varchar(20),
	cmp_mcat_code  varchar(20),
	cmp_del_yn     char(1) DEFAULT 'N'
);

-- what each workflow step of SR and distribution (sdgbn) does, as shown and edited on the step page
CREATE TABLE tb_step (
	no        serial PRIMARY KEY,
	sdgbn     varchar(10) NOT NULL,
	use_gbn   varchar(10) DEFAULT 'Y',
	code      varchar(10) NOT NULL,
	code_ctn  varchar(1000),
	UNIQUE (sdgbn, code)
);

-- the workflow: from step curr with the result gbn, the next step of sdgbn (SR, DIS)
CREATE TABLE tb_step_next (
	sdgbn  varchar(10),
	curr   varchar(10),
	gbn    varchar(10),
	next   varchar(10) NOT NULL,
	PRIMARY KEY (sdgbn, curr, gbn)
);

CREATE TABLE tb_menu (
	menu_id        varchar(13) PRIMARY KEY,
	menu_nm        varchar(100) NOT NULL,
	menu_url       varchar(200),
	upper_menu_id  varchar(13),
	sort_ord       integer DEFAULT 0
);

-- CRUD rights on a menu by duty code (LN1200)
CREATE TABLE tb_menu_auth (
	menu_id         varchar(13) REFERENCES tb_menu ON DELETE CASCADE,
	duty_cd         varchar(20),
	read_yn         char(1) DEFAULT 'N',
	insert_yn       char(1) DEFAULT 'N',
	update_yn       char(1) DEFAULT 'N',
	delete_yn       char(1) DEFAULT 'N',
	conform_yn      char(1) DEFAULT 'N',
	implemented_yn  char(1) DEFAULT 'N',
	PRIMARY KEY (menu_id, duty_cd)
);

-- attachments: one attachment (atch_file_id) holds files (file_sn) kept under Globals.fileStorePath
CREATE SEQUENCE seq_file_id;

CREATE TABLE tb_file (
	atch_file_id  varchar(20) PRIMARY KEY,
	reg_dt        timestamp DEFAULT now()
);

CREATE TABLE tb_file_detail (
	atch_file_id    varchar(20) REFERENCES tb_file ON DELETE CASCADE,
	file_sn         serial,
	stre_file_nm    varchar(300) NOT NULL,
	orignl_file_nm  varchar(300) NOT NULL,
	file_extsn      varchar(20),
	file_size       bigint,
	PRIMARY KEY (atch_file_id, file_sn)
);

-- boards: bbs_gbn notice, faq, archive
CREATE SEQUENCE seq_bbs_sid;

CREATE TABLE tb_bbs (
	sid              varchar(20) PRIMARY KEY,
	bbs_gbn          varchar(10) NOT NULL,
	usr_id           varchar(20),
	nt_subj          varchar(300) NOT NULL,
	nt_cont          text,
	pop_yn           char(1) DEFAULT 'N',
	open_yn          char(1) DEFAULT 'N',
	disp_start_date  varchar(10),
	disp_end_date    varchar(10),
	add_file_id      varchar(20),
	del_yn           char(1) DEFAULT 'N',
	reg_dt           timestamp DEFAULT now(),
	upd_dt           timestamp
);

-- internal messages and their receivers
CREATE SEQUENCE seq_msg_id;

CREATE TABLE tb_msg (
	msg_id        varchar(20) PRIMARY KEY,
	send_user_id  varchar(20) NOT NULL,
	msg_cont      text,
	temp_yn       char(1) DEFAULT 'N',
	add_file_id   varchar(20),
	del_yn        char(1) DEFAULT 'N',
	reg_dt        timestamp DEFAULT now()
);

CREATE TABLE tb_msg_recv (
	msg_id        varchar(20) REFERENCES tb_msg ON DELETE CASCADE,
	recv_user_id  varchar(20),
	read_yn       char(1) DEFAULT 'N',
	read_dt       timestamp,
	del_yn        char(1) DEFAULT 'N',
	PRIMARY KEY (msg_id, recv_user_id)
);

CREATE TABLE tb_product (
	product_id  varchar(20) PRIMARY KEY,
	product_nm  varchar(100) NOT NULL
);

CREATE SEQUENCE seq_product_his_id;

CREATE TABLE tb_product_his (
	product_his_id  varchar(20) PRIMARY KEY,
	product_id      varchar(20) REFERENCES tb_product,
	version         varchar(50),
	his_cont        varchar(1000),
	add_file_id     varchar(20),
	regr_id         varchar(50),
	regr_dttm       timestamp DEFAULT now()
);

-- which role may change the items of a workflow (sdgbn) at a status
CREATE TABLE tb_step_role (
	sdgbn    varchar(10),
	status   varchar(10),
	role_id  varchar(20) NOT NULL,
	PRIMARY KEY (sdgbn, status)
);

-- schedules (leave, trips, ...): approval_yn N waits for approval, Y approved, R refused, C cancelled
CREATE TABLE tb_schedule (
	scno            varchar(20) PRIMARY KEY,
	userid          varchar(20) NOT NULL,
	dept_id         varchar(20),
	schdulegbn      varchar(10),
	hadoff          varchar(10) DEFAULT 'AA',
	schedulename    varchar(200) NOT NULL,
	nttcn           varchar(2000),
	sdate           varchar(10) NOT NULL,
	edate           varchar(10) NOT NULL,
	repeat          varchar(10),
	approval_yn     char(1) DEFAULT 'N',
	appoval_id      varchar(20),
	appoval_dthr    timestamp,
	reg_dt          timestamp DEFAULT now()
);

CREATE TABLE tb_schedule_appr (
	scno        varchar(20) REFERENCES tb_schedule ON DELETE CASCADE,
	appr_seq    serial,
	appoval_id  varchar(20),
	approval_yn char(1),
	appr_cn     varchar(500),
	appr_dt     timestamp DEFAULT now(),
	PRIMARY KEY (scno, appr_seq)
);

-- conference rooms with a picture, and their reservations: one row a reservation, one a day it takes
CREATE SEQUENCE seq_cfno;

CREATE TABLE tb_cfroom (
	cfno         integer PRIMARY KEY,
	cfnm         varchar(100) NOT NULL,
	area         varchar(10),
	capacity     integer,
	cf_desc      varchar(1000),
	add_file_id  varchar(20),
	del_yn       char(1) DEFAULT 'N',
	reg_dt       timestamp DEFAULT now()
);

CREATE SEQUENCE seq_rvno;

CREATE TABLE tb_reserve (
	rvno        integer PRIMARY KEY,
	cfno        integer REFERENCES tb_cfroom,
	title       varchar(200) NOT NULL,
	userid      varchar(20),
	repeat      varchar(10),
	sdate       varchar(10),
	edate       varchar(10),
	sdatetime   varchar(5),
	edatetime   varchar(5),
	del_yn      char(1) DEFAULT 'N',
	reg_dt      timestamp DEFAULT now()
);

CREATE TABLE tb_reserve_de (
	rvno         integer REFERENCES tb_reserve ON DELETE CASCADE,
	ndate        varchar(10),
	n_sdatetime  varchar(5),
	n_edatetime  varchar(5),
	PRIMARY KEY (rvno, ndate)
);

-- projects and their Gantt tasks (a task's place in the tree comes from sortorder and level)
CREATE TABLE tb_project (
	projectid     varchar(20) PRIMARY KEY,
	projectnm     varchar(200) NOT NULL,
	startdate     varchar(10),
	enddate       varchar(10),
	project_desc  varchar(2000),
	userid        varchar(20),
	del_yn        char(1) DEFAULT 'N',
	reg_dt        timestamp DEFAULT now()
);

CREATE TABLE tb_project_task (
	id                  integer PRIMARY KEY,
	projectid           varchar(20) NOT NULL,
	name                varchar(300),
	progress            integer DEFAULT 0,
	description         varchar(2000),
	code                varchar(50),
	level               integer DEFAULT 0,
	status              varchar(30),
	depends             varchar(200),
	canwrite            varchar(10),
	duration            integer,
	start_is_milestone  boolean DEFAULT false,
	end_is_milestone    boolean DEFAULT false,
	haschild            boolean DEFAULT false,
	start_date          date,
	end_date            date,
	sortorder           integer,
	del_yn              char(1) DEFAULT 'N'
);

-- the project's charger tree: groups (G) and the persons (P) in them; task chargers point at persons
CREATE SEQUENCE seq_charger_node;

CREATE TABLE tb_project_charger (
	node_id    varchar(20) PRIMARY KEY,
	projectid  varchar(20) NOT NULL,
	parent     varchar(20) DEFAULT '#',
	text       varchar(100),
	type       char(1),
	user_id    varchar(20)
);

CREATE TABLE tb_task_charger (
	projectid  varchar(20),
	taskid     integer,
	node_id    varchar(20),
	PRIMARY KEY (taskid, node_id)
);

-- businesses and their task orders
CREATE SEQUENCE seq_businessno;

CREATE TABLE tb_business (
	businessno      integer PRIMARY KEY,
	businessid      varchar(20) UNIQUE,
	businessnm      varchar(200) NOT NULL,
	bns_gbn         varchar(10),
	bns_sdate       varchar(10),
	bns_edate       varchar(10),
	businessbeego   text,
	reg_id          varchar(20),
	del_yn          char(1) DEFAULT 'N',
	reg_dt          timestamp DEFAULT now()
);

CREATE SEQUENCE seq_task_sno;

CREATE TABLE tb_task_order (
	task_sno     integer PRIMARY KEY,
	businessno   integer,
	task_nm      varchar(200) NOT NULL,
	task_gbn     varchar(10),
	task_sdate   varchar(10),
	task_edate   varchar(10),
	task_desc    text,
	req_acceptable text,
	progress     integer DEFAULT 0,
	reg_id       varchar(20),
	del_yn       char(1) DEFAULT 'N',
	reg_dt       timestamp DEFAULT now()
);

-- what a task order takes in: project tasks, and deliverables (documents of the type 03)
CREATE TABLE tb_task_situation (
	task_sno    integer,
	businessno  integer,
	prj_id      varchar(20),
	task_id     integer,
	PRIMARY KEY (task_sno, prj_id, task_id)
);

CREATE TABLE tb_task_sanchurmul (
	task_sno     integer,
	businessno   integer,
	sanchul_id   varchar(20),
	shmprent_id  varchar(20),
	PRIMARY KEY (task_sno, sanchul_id)
);

-- project issues
CREATE SEQUENCE seq_issues_sno;

CREATE TABLE tb_issues (
	issues_sno             varchar(20) PRIMARY KEY,
	businessno             integer,
	task_sno               integer,
	projectid              varchar(20),
	task_id                integer,
	issues_several         varchar(10),
	issues_importance      varchar(10),
	issues_status          varchar(10),
	issues_occurrence_time varchar(10),
	issues_title           varchar(300) NOT NULL,
	issues_description     text,
	issues_estimated_time  varchar(10),
	issues_closing_time    varchar(10),
	issues_workaround      text,
	reg_id                 varchar(20),
	del_yn                 char(1) DEFAULT 'N',
	reg_dt                 timestamp DEFAULT now()
);

-- documents (doc_gbn 100 received, 200 sent, 300 conference), their types, approval steps and operation flags
CREATE TABLE tb_doc (
	no           varchar(20) PRIMARY KEY,
	doc_gbn      varchar(10),
	doc_no       varchar(50),
	title        varchar(300) NOT NULL,
	content      text,
	job_cd       varchar(20),
	charger_id   varchar(20),
	doc_date     varchar(10),
	status       varchar(10) DEFAULT '100',
	approval_yn  char(1) DEFAULT 'N',
	oper_yn      char(1) DEFAULT 'N',
	add_file_id  varchar(20),
	reg_id       varchar(20),
	reg_dt       timestamp DEFAULT now()
);

CREATE TABLE tb_doc_type (
	no        varchar(20) REFERENCES tb_doc ON DELETE CASCADE,
	doc_type  varchar(10),
	PRIMARY KEY (no, doc_type)
);

CREATE TABLE tb_doc_appr (
	no        varchar(20) REFERENCES tb_doc ON DELETE CASCADE,
	seq       integer,
	appr_id   varchar(20),
	gbn       varchar(10),
	appr_cn   varchar(1000),
	complete  varchar(1),
	appr_dt   timestamp DEFAULT now(),
	PRIMARY KEY (no, seq)
);

CREATE TABLE tb_doc_oper (
	no       varchar(20) REFERENCES tb_doc ON DELETE CASCADE,
	seq      integer,
	oper_yn  char(1),
	oper_cn  varchar(1000),
	reg_id   varchar(20),
	reg_dt   timestamp DEFAULT now(),
	PRIMARY KEY (no, seq)
);

-- lmrc documents (doc_gbn 100 received, 200 sent, 300 conference), their types, approval steps and operation flags
CREATE TABLE tb_lmrc (
	no           varchar(20) PRIMARY KEY,
	doc_gbn      varchar(10),
	doc_no       varchar(50),
	title        varchar(300) NOT NULL,
	content      text,
	job_cd       varchar(20),
	charger_id   varchar(20),
	doc_date     varchar(10),
	status       varchar(10) DEFAULT '100',
	approval_yn  char(1) DEFAULT 'N',
	oper_yn      char(1) DEFAULT 'N',
	add_file_id  varchar(20),
	reg_id       varchar(20),
	reg_dt       timestamp DEFAULT now()
);

CREATE TABLE tb_lmrc_type (
	no        varchar(20) REFERENCES tb_lmrc ON DELETE CASCADE,
	doc_type  varchar(10),
	PRIMARY KEY (no, doc_type)
);

CREATE TABLE tb_lmrc_appr (
	no        varchar(20) REFERENCES tb_lmrc ON DELETE CASCADE,
	seq       integer,
	appr_id   varchar(20),
	gbn       varchar(10),
	appr_cn   varchar(1000),
	complete  varchar(1),
	appr_dt   timestamp DEFAULT now(),
	PRIMARY KEY (no, seq)
);

CREATE TABLE tb_lmrc_oper (
	no       varchar(20) REFERENCES tb_lmrc ON DELETE CASCADE,
	seq      integer,
	oper_yn  char(1),
	oper_cn  varchar(1000),
	reg_id   varchar(20),
	reg_dt   timestamp DEFAULT now(),
	PRIMARY KEY (no, seq)
);

-- service requests (SR): laststa is the current step, prevstep the one before; one history row a step
-- taken, with the step's content (what was done, its result gbn, a file)
CREATE TABLE tb_sr (
	srno            varchar(20) PRIMARY KEY,
	title           varchar(300) NOT NULL,
	cont            text,
	userid          varchar(20),
	dept_id         varchar(20),
	job_cd          varchar(20),
	rctype          varchar(10),
	type            varchar(10) DEFAULT '000',
	openyn          char(1) DEFAULT 'Y',
	docno           varchar(20),
	doc_gbn         varchar(10),
	add_file_id     varchar(20),
	laststa         varchar(10) DEFAULT '100',
	prevstep        varchar(10),
	accyn           char(1) DEFAULT 'N',
	accept_user_id  varchar(20),
	accept_dt       timestamp,
	charge_user_id  varchar(20),
	return_yn       char(1) DEFAULT 'N',
	reg_dt          timestamp DEFAULT now()
);

CREATE TABLE tb_sr_his (
	srno    varchar(20) REFERENCES tb_sr ON DELETE CASCADE,
	seq     integer,
	status  varchar(10),
	userid  varchar(20),
	gbn     varchar(10),
	reg_dt  timestamp DEFAULT now(),
	upd_dt  timestamp,
	PRIMARY KEY (srno, seq)
);

CREATE TABLE tb_sr_cont (
	srno            varchar(20),
	seq             integer,
	status          varchar(10),
	cont            text,
	gbn             varchar(10),
	add_file_id     varchar(20),
	charge_user_id  varchar(20),
	reg_dt          timestamp DEFAULT now(),
	PRIMARY KEY (srno, seq),
	FOREIGN KEY (srno, seq) REFERENCES tb_sr_his ON DELETE CASCADE
);

-- the fields of a request made on a request form (/sr/insertProcessDetail.do): one row a field
CREATE TABLE tb_sr_frm_data (
	srno          varchar(20) REFERENCES tb_sr ON DELETE CASCADE,
	frm_data_id   varchar(100),
	frm_data_val  text,
	reg_dt        timestamp DEFAULT now(),
	PRIMARY KEY (srno, frm_data_id)
);

-- distributions requested for an SR: last_dis_stat is the current step; one history row a step taken,
-- and the step's details (QA test files by product type at 150)
CREATE TABLE tb_dis (
	dis_no         varchar(20) PRIMARY KEY,
	dis_usr_id     varchar(20),
	dis_type       varchar(10),
	dis_job        varchar(20),
	dis_reason     varchar(10),
	dis_srno       varchar(20),
	last_dis_stat  varchar(10) DEFAULT '100',
	return_yn      char(1) DEFAULT 'N',
	dis_end_dttm   timestamp,
	reg_dt         timestamp DEFAULT now()
);

CREATE TABLE tb_dis_his (
	dis_no    varchar(20) REFERENCES tb_dis ON DELETE CASCADE,
	seq       integer,
	dis_stat  varchar(10),
	usr_id    varchar(20),
	reg_dt    timestamp DEFAULT now(),
	PRIMARY KEY (dis_no, seq)
);

CREATE TABLE tb_dis_dtl (
	dtl_id            serial PRIMARY KEY,
	dis_no            varchar(20) REFERENCES tb_dis ON DELETE CASCADE,
	seq               integer,
	dis_stat          varchar(10),
	prod_type         varchar(10),
	dis_app_server    varchar(10)[],
	dis_app_cont      varchar(2000),
	dis_web_app_cont  varchar(2000),
	dis_ap_app_cont   varchar(2000),
	dis_db_app_cont   varchar(2000),
	exam_rstl         varchar(10),
	exam_cont         varchar(2000),
	add_file_id       varchar(20),
	reg_dt            timestamp DEFAULT now()
);

-- weekly reports: a writer's report for a job (this week's work, next week's plan), listed by the week of reg_dt
CREATE TABLE tb_week_rpt (
	week_rpt_id  serial PRIMARY KEY,
	job_cd       varchar(20),
	user_id      varchar(20) REFERENCES tb_user ON DELETE CASCADE,
	this_week    text,
	next_week    text,
	reg_dt       timestamp DEFAULT now()
);
