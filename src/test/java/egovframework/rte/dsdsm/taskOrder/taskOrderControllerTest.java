/*
 * Covers the business and task-order screens end to end. A business is created, found by name,
 * checked for duplicate ids, changed, viewed and deleted; the popup pickers search by name; and a
 * task order is registered, linked to a project task and a document, relinked and deleted. Each
 * test gets the admin session and a unique business name from setUp, so listings filtered by that
 * name see only rows the test made. The business helper is how tests create a business, and its
 * answer is the number later calls pass as businessno.
 */
package egovframework.rte.dsdsm.taskOrder;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import egovframework.rte.WebTestSupport;

import org.hamcrest.Matchers;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.jayway.jsonpath.JsonPath;

public class taskOrderControllerTest extends WebTestSupport {

	/**
	 * Admin session, logged in afresh before each test.
	 */
	private MockHttpSession session;
	/**
	 * Unique per test; serves as business name and as search filter, so counts such as hasSize(2)
	 * ignore other tests' rows.
	 */
	private String name;

	@Before
	public void setUp() throws Exception {
		session = loginAdmin();
		name = "사업" + System.nanoTime();
	}

	/**
	 * Posts with gbn S, the create form of editBusiness, and fails the test unless SUCCESS is
	 * true; answers $.result.businessSno from the JSON body.
	 */
	private String business(String id) throws Exception {
		return JsonPath.read(mvc.perform(post("/taskOrder/editBusiness.json").session(session).param("gbn", "S").param("businessid", id)
				.param("businessnm", name).param("bnsGbn", "01").param("regId", "0000000000001"))
			.andExpect(jsonPath("$.result.SUCCESS").value(true)).andReturn().getResponse().getContentAsString(), "$.result.businessSno");
	}

	@Test
	public void businessCycle() throws Exception {
		// The modulo keeps the id to at most eight clock digits, so each run gets a fresh id.
		String id = "B" + (System.nanoTime() % 100000000);
		mvc.perform(get("/taskOrder/businessList.do").session(session)).andExpect(model().attribute("insertCheck", "Y"));
		mvc.perform(get("/taskOrder/businessReg.do").session(session)).andExpect(model().attribute("bnsGbn", hasSize(2)));
		// The id is not yet taken, so the check answers true; once business(id) has run it answers
		// false.
		mvc.perform(post("/taskOrder/checkBusiness.json").param("businessid", id).session(session)).andExpect(jsonPath("$.result.SUCCESS").value(true));
		String no = business(id);
		// A second business with the same name makes the name search return two rows.
		business(id + "2");
		mvc.perform(post("/taskOrder/checkBusiness.json").param("businessid", id).session(session)).andExpect(jsonPath("$.result.SUCCESS").value(false));
		mvc.perform(get("/taskOrder/getBusinessist.do").param("pageNo", "1").param("pageSize", "10").param("businessnm", name).session(session))
			.andExpect(jsonPath("$.list", hasSize(2))).andExpect(jsonPath("$.page.listCount").value(2));
		// gbn U updates the existing row by businessno, here switching the kind to 02, which the
		// view then shows by its label.
		mvc.perform(post("/taskOrder/editBusiness.json").session(session).param("gbn", "U").param("businessno", no).param("businessid", id)
				.param("businessnm", name + " 수정").param("bnsGbn", "02")).andExpect(jsonPath("$.result.SUCCESS").value(true));
		mvc.perform(get("/taskOrder/businessView.do").param("businessno", no).session(session))
			.andExpect(model().attribute("list", hasItem(Matchers.<Object, Object>hasEntry("bnsGbnNm", "유지보수"))));
		mvc.perform(get("/taskOrder/businessEdit.do").param("businessno", no).session(session)).andExpect(view().name("/dsdsm/taskOrder/businessInfo_edit"));
		mvc.perform(get("/taskOrder/viewBusiness.do").param("businessno", no).session(session)).andExpect(model().attribute("list", hasSize(1)));
		// After deletion only the second business remains under this name.
		mvc.perform(post("/taskOrder/delBusiness.json").param("businessno", no).session(session)).andExpect(jsonPath("$.result.SUCCESS").value(true));
		mvc.perform(get("/taskOrder/getBusinessist.do").param("pageNo", "1").param("pageSize", "10").param("businessnm", name).session(session))
			.andExpect(jsonPath("$.list", hasSize(1)));
	}

	@Test
	public void pickers() throws Exception {
		business("P" + (System.nanoTime() % 100000000));
		// The same name-derived key goes into tb_doc and tb_doc_type, so the document picker can
		// find it by its title.
		jdbc.update("INSERT INTO tb_doc (no, doc_gbn, title) VALUES (?, '100', ?)", "SC" + name.hashCode(), "산출물 " + name);
		jdbc.update("INSERT INTO tb_doc_type VALUES (?, '03')", "SC" + name.hashCode());
		for (String page : new String[] {"bnsListPop", "scmListPop", "projectListPop", "taskOrderListPop"}) {
			mvc.perform(get("/taskOrder/" + page + ".do").session(session)).andExpect(view().name("/dsdsm/taskOrder/" + page));
		}
		mvc.perform(get("/taskOrder/getBRListPop.do").param("pageNo", "1").param("pageSize", "5").param("businessnm", name).session(session))
			.andExpect(jsonPath("$.list[0].businessnm").value(name));
		mvc.perform(get("/taskOrder/getScmListPop.do").param("pageNo", "1").param("pageSize", "5").param("title", name).session(session))
			.andExpect(jsonPath("$.list[0].sanchulNm").value("산출물 " + name));
		// An expected pageCount of 2 at page size 5 means six to ten projects are expected to
		// exist.
		mvc.perform(get("/taskOrder/getPtListPop.do").param("pageNo", "1").param("pageSize", "5").session(session)).andExpect(jsonPath("$.page.pageCount").value(2));
		// This business has no task order yet, so the task-order picker finds nothing for its
		// name.
		mvc.perform(get("/taskOrder/getTskOdrListPop.do").param("pageNo", "1").param("pageSize", "5").param("businessnm", name).session(session))
			.andExpect(jsonPath("$.list", hasSize(0)));
	}

	@Test
	public void taskOrderWithItsLinksReplaced() throws Exception {
		String no = business("T" + (System.nanoTime() % 100000000));
		// The project id is derived from the business number; ON CONFLICT DO NOTHING lets a
		// repeated number reuse an existing project.
		jdbc.update("INSERT INTO tb_project (projectid, projectnm) VALUES (?, '프로젝트') ON CONFLICT DO NOTHING", "PRJT" + no);
		// The next task id is max plus one, e.g. 8 when the highest is 7, or 1 on an empty table.
		int task = jdbc.queryForObject("SELECT COALESCE(max(id), 0) + 1 FROM tb_project_task", Integer.class);
		jdbc.update("INSERT INTO tb_project_task (id, projectid, name, sortorder) VALUES (?, ?, '작업', 1)", task, "PRJT" + no);
		jdbc.update("INSERT INTO tb_doc (no, doc_gbn, title) VALUES (?, '100', '산출 문서')", "DOCL" + no);
		mvc.perform(get("/taskOrder/taskList.do").session(session)).andExpect(model().attribute("insertCheck", "Y"));
		mvc.perform(get("/taskOrder/taskReg.do").session(session)).andExpect(model().attribute("taskGbn", hasSize(2)));
		String taskSno = JsonPath.read(mvc.perform(post("/taskOrder/tskReg.json").session(session).param("businessno", no).param("taskNm", "분석")
				.param("taskGbn", "01")).andExpect(jsonPath("$.result.SUCCESS").value(true)).andReturn().getResponse().getContentAsString(), "$.result.taskSno");
		mvc.perform(get("/taskOrder/getBnsTaskist.do").param("pageNo", "1").param("pageSize", "10").param("businessnm", name).session(session))
			.andExpect(jsonPath("$.list[*].taskNm").value(contains("분석")));

		// Besides the new name this posts project fields prjId1 and taskId1 with an empty prjId2,
		// plus document fields sanchulId1 and shmprentId1; the view below expects both the project
		// task and the document to be linked.
		mvc.perform(post("/taskOrder/taskUpdate.json").session(session).param("taskSno", taskSno).param("businessno", no).param("businessnm", name)
				.param("taskNm", "상세분석").param("chkSpId", "2").param("prjId1", "PRJT" + no).param("taskId1", "" + task)
				.param("prjId2", "").param("chkSpIdTwo", "1").param("sanchulId1", "DOCL" + no).param("shmprentId1", "100"))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));
		mvc.perform(get("/taskOrder/taskview.do").param("taskSno", taskSno).param("businessnm", "x").session(session))
			.andExpect(model().attribute("list", hasItem(Matchers.<Object, Object>hasEntry("taskNm", "상세분석"))))
			.andExpect(model().attribute("project", hasItem(Matchers.<Object, Object>hasEntry("taskNm", "작업"))))
			.andExpect(model().attribute("sanchurmul", hasItem(Matchers.<Object, Object>hasEntry("sanchulNm", "산출 문서"))));
		// Reposting with chkSpId 1, an empty prjId1 and chkSpIdTwo 0 is expected to clear the
		// project link yet keep the document link, as the edit page shows next.
		mvc.perform(post("/taskOrder/taskUpdate.json").session(session).param("taskSno", taskSno).param("businessno", no).param("taskNm", "상세분석")
				.param("chkSpId", "1").param("prjId1", "").param("chkSpIdTwo", "0"));
		mvc.perform(get("/taskOrder/taskEdit.do").param("taskSno", taskSno).session(session))
			.andExpect(model().attribute("project", hasSize(0))).andExpect(model().attribute("sanchurmul", hasSize(1)));
		// Deleting the task order empties the business's task list again.
		mvc.perform(post("/taskOrder/taskDelete.json").param("taskSno", taskSno).session(session)).andExpect(jsonPath("$.result.SUCCESS").value(true));
		mvc.perform(get("/taskOrder/getBnsTaskist.do").param("pageNo", "1").param("pageSize", "10").param("businessnm", name).session(session))
			.andExpect(jsonPath("$.list", hasSize(0)));
	}
}
