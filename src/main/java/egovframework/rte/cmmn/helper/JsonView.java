package egovframework.rte.cmmn.helper;

import org.springframework.web.servlet.view.json.MappingJackson2JsonView;

/**
 * 모델을 JSON 으로 응답하는 뷰 (빈 이름 jsonView)
 */
public class JsonView extends MappingJackson2JsonView {
}
