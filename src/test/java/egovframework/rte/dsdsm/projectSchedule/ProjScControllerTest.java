/*
 * Tests the project schedule handlers against a fresh project for each test. setUp creates the
 * project under a unique id and saves a three-task Gantt tree. The tests then read the tasks back,
 * edit and rename the project, assign chargers to tasks and download the Gantt sheet. Task ids
 * come from the database, so taskId looks them up by name within the project, and they exist only
 * after setUp's save. The tree is given by each task's level field: the root at 0 and two children
 * at 1.
 */
package egovframework.rte.dsdsm.projectSchedule;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import egovframework.rte.WebTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.hamcrest.Matchers;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.jayway.jsonpath.JsonPath;

public class ProjScControllerTest extends WebTestSupport {

	/** A root task with two children, as the Gantt editor sends it (dates in epoch milliseconds). */
	private static final String TASKS = "{\"tasks\":["
		+ task("tmp_1", "프로젝트", 0, true, 1767225600000L, 1769817600000L) + ","
		+ task("tmp_2", "설계", 1, false, 1767225600000L, 1767657600000L) + ","
		+ task("tmp_3", "개발", 1, false, 1767657600000L, 1768521600000L) + "]}";

	/**
	 * Builds one task object with fixed progress 10, duration 5 and status active; code is C
	 * followed by the level. The name is spliced in unescaped, so it must not contain a double
	 * quote.
	 */
	private static String task(String id, String name, int level, boolean hasChild, long start, long end) {
		return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"progress\":10,\"description\":\"\",\"code\":\"C" + level + "\",\"level\":" + level
			+ ",\"status\":\"STATUS_ACTIVE\",\"depends\":\"\",\"canWrite\":true,\"duration\":5,\"startIsMilestone\":false,\"endIsMilestone\":false,"
			+ "\"hasChild\":" + hasChild + ",\"start\":" + start + ",\"end\":" + end + "}";
	}

	private MockHttpSession session;
	private String projectid;

	@Before
	public void setUp() throws Exception {
		session = loginAdmin();
		// The nanosecond clock modulo 10^8 gives at most eight digits, so runs rarely share an id;
		// for example 123456789012 gives P56789012.
		projectid = "P" + (System.nanoTime() % 100000000);
		// gbn S creates the project; the tests later use U to update and rename it and D to delete
		// it.
		mvc.perform(post("/project/editProject.json").session(session).param("gbn", "S").param("projectid", projectid)
				.param("projectnm", "차세대 " + projectid).param("startdate", "2026-01-01").param("enddate", "2026-12-31").param("userid", "0000000000001"))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));
		// deletelength 0 sends no ids to remove. The response is not checked here, so a failed
		// save only shows up in the tests.
		mvc.perform(post("/project/saveProject.json").session(session).param("projectid", projectid).param("prj", TASKS).param("deletelength", "0"));
	}

	private int taskId(String name) {
		// queryForObject throws when the name matches no row or more than one, so task names must
		// be unique within a project.
		return jdbc.queryForObject("SELECT id FROM tb_project_task WHERE projectid = ? AND name = ?", Integer.class, projectid, name);
	}

	@Test
	public void projectListRegisterEditAndIdCheck() throws Exception {
		mvc.perform(get("/project/psList.do").session(session)).andExpect(view().name("/dsdsm/project/psList"));
		mvc.perform(get("/project/psReg.do").session(session)).andExpect(view().name("/dsdsm/project/psReg"));
		// Filtering projectnm by the id works because the name was created as 차세대 plus the id; the
		// expected progress 10 matches what every task was saved with.
		mvc.perform(get("/project/getProjectList.do").param("pageNo", "1").param("pageSize", "10").param("projectnm", projectid).session(session))
			.andExpect(jsonPath("$.list[0].projectid").value(projectid))
			.andExpect(jsonPath("$.list[0].progress").value(10));
		// SUCCESS false here means the id is already taken.
		mvc.perform(post("/project/checkProjectid.json").param("projectid", projectid).session(session)).andExpect(jsonPath("$.result.SUCCESS").value(false));
		mvc.perform(get("/project/psEdit.do").param("projectid", projectid).session(session))
			.andExpect(model().attribute("list", hasItem(Matchers.<Object, Object>hasEntry("projectnm", "차세대 " + projectid))));
		String renamed = projectid + "X";
		// A rename passes the old id in projectido and the new one in projectid; the count below
		// shows all three tasks moved to the new id.
		mvc.perform(post("/project/editProject.json").session(session).param("gbn", "U").param("projectido", projectid).param("projectid", renamed)
				.param("projectnm", "새 이름")).andExpect(jsonPath("$.result.SUCCESS").value(true));
		assertEquals(Integer.valueOf(3), jdbc.queryForObject("SELECT count(*)::int FROM tb_project_task WHERE projectid = ?", Integer.class, renamed));
		mvc.perform(post("/project/editProject.json").session(session).param("gbn", "D").param("projectid", renamed)).andExpect(jsonPath("$.result.SUCCESS").value(true));
		// After the delete, loading the removed id yields an empty task list rather than an error.
		mvc.perform(get("/project/loadProject.json").param("taskId", renamed).session(session)).andExpect(jsonPath("$.project.tasks", hasSize(0)));
	}

	@Test
	public void savedTasksLoadBackWithTheirDatesAndChanges() throws Exception {
		mvc.perform(get("/project/loadProject.json").param("taskId", projectid).session(session))
			.andExpect(jsonPath("$.project.tasks[*].name").value(contains("프로젝트", "설계", "개발")))
			.andExpect(jsonPath("$.project.tasks[1].starttime").value("2026-01-01"))
			.andExpect(jsonPath("$.project.tasks[1].end").value(1767657600000L))
			.andExpect(jsonPath("$.project.tasks[2].canWrite").value(true));
		// The edited payload sends the second task under its database id with the new name 상세설계
		// and leaves out the root task's object; the third task is still sent under tmp_3.
		String edited = TASKS.replace("\"tmp_2\",\"name\":\"설계\"", "\"" + taskId("설계") + "\",\"name\":\"상세설계\"")
			.replace(",{\"id\":\"tmp_1\"", "").replace("{\"tasks\":[" + task("tmp_1", "프로젝트", 0, true, 1767225600000L, 1769817600000L) + ",", "{\"tasks\":[");
		// deletelist names the saved 개발 task while the payload sends 개발 again. The load below
		// still lists the root, which was absent from the payload, and 개발 in third place.
		mvc.perform(post("/project/saveProject.json").session(session).param("projectid", projectid).param("prj", edited)
				.param("deletelength", "1").param("deletelist", "" + taskId("개발")));
		mvc.perform(get("/project/loadProject.json").param("taskId", projectid).session(session))
			.andExpect(jsonPath("$.project.tasks[*].name").value(contains("프로젝트", "상세설계", "개발")));
	}

	@Test
	public void viewPrintAndProgressPages() throws Exception {
		// authority is Y and regId is the user id that setUp passed when it created the project.
		mvc.perform(get("/project/psView.do").param("projectid", projectid).session(session))
			.andExpect(model().attribute("authority", "Y")).andExpect(model().attribute("regId", "0000000000001"));
		// printarea1 comes back with its double quotes turned into single quotes.
		mvc.perform(get("/project/psViewPrint.do").param("printarea1", "<b class=\"a\">1</b>").param("printarea2", "2").param("printarea3", "3").session(session))
			.andExpect(model().attribute("printarea1", "<b class='a'>1</b>"));
		mvc.perform(get("/project/psProgressPop.do").param("projectid", projectid).session(session))
			.andExpect(model().attribute("project", hasItem(Matchers.hasProperty("startdate", Matchers.is("2026-01-01")))));
	}

	@Test
	public void chargersGoToTheTaskAndItsUpperTasksAndLeaveItsLowerOnes() throws Exception {
		// A new project has no charger nodes, so the tree model is the JSON text [].
		mvc.perform(get("/project/psCharger.do").param("projectid", projectid).session(session)).andExpect(model().attribute("NODE_LIST", "[]"));
		mvc.perform(get("/project/psAddGroup.do").param("projectid", projectid).session(session)).andExpect(model().attribute("projectid", projectid));
		mvc.perform(get("/project/psAddCharger.do").param("projectid", projectid).session(session)).andExpect(model().attribute("projectid", projectid));
		mvc.perform(get("/project/getUserList.json").param("deptId", "D000").session(session)).andExpect(jsonPath("$.userList[0].name").value("시스템관리자"));
		// addChargerGroup answers the new node's id in result.CNT; type G makes a group, and type
		// P makes a person under the given parent, here that group.
		String group = JsonPath.read(mvc.perform(post("/project/addChargerGroup.json").session(session).param("type", "G").param("projectid", projectid)
				.param("text", "개발팀")).andReturn().getResponse().getContentAsString(), "$.result.CNT");
		String person = JsonPath.read(mvc.perform(post("/project/addChargerGroup.json").session(session).param("type", "P").param("projectid", projectid)
				.param("parent", group).param("userId", "0000000000001").param("text", "관리자")).andReturn().getResponse().getContentAsString(), "$.result.CNT");

		// Assigning the person to 개발 also puts it on the root 프로젝트: the root's TASKCHARGER_LIST
		// shows the node and two rows exist.
		mvc.perform(post("/project/addTaskCharger.json").session(session).param("type", "S").param("projectid", projectid)
				.param("taskid", "" + taskId("개발")).param("nodearr", person)).andExpect(jsonPath("$.result.SUCCESS").value(true));
		mvc.perform(get("/project/taskChargerManage.do").param("projectid", projectid).param("taskid", "" + taskId("프로젝트")).session(session))
			.andExpect(model().attribute("TASKCHARGER_LIST", Matchers.containsString("\"nodeId\":\"" + person + "\"")));
		assertEquals(2, jdbc.queryForList("SELECT taskid FROM tb_task_charger WHERE projectid = ? AND taskid IN (?, ?)",
				projectid, taskId("프로젝트"), taskId("개발")).size());
		// Removing the person from the root also clears it from 개발 below, leaving no rows for the
		// project.
		mvc.perform(post("/project/addTaskCharger.json").session(session).param("type", "D").param("projectid", projectid)
				.param("taskid", "" + taskId("프로젝트")).param("nodearr", person));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT count(*)::int FROM tb_task_charger WHERE projectid = ?", Integer.class, projectid));

		// Deleting the group reports CNT 2, which covers the group and the person under it.
		mvc.perform(post("/project/addChargerGroup.json").session(session).param("type", "D").param("nodeId", group)).andExpect(jsonPath("$.result.CNT").value(2));

		// two chargers at once: each lands on the task asked for
		String other = JsonPath.read(mvc.perform(post("/project/addChargerGroup.json").session(session).param("type", "P").param("projectid", projectid)
				.param("parent", "#").param("userId", "0000000000001").param("text", "둘째")).andReturn().getResponse().getContentAsString(), "$.result.CNT");
		// Passing nodearr with two values sends both node ids, one of them hung at the top with
		// parent #; each must yield its own row on 개발.
		mvc.perform(post("/project/addTaskCharger.json").session(session).param("type", "S").param("projectid", projectid)
				.param("taskid", "" + taskId("개발")).param("nodearr", person, other));
		assertEquals(2, jdbc.queryForList("SELECT node_id FROM tb_task_charger WHERE projectid = ? AND taskid = ?", projectid, taskId("개발")).size());
	}

	@Test
	public void ganttDownloadWritesTheDescribedRows() throws Exception {
		// Each *Excel parameter is one comma-separated column, one value per row, so this
		// describes two rows.
		byte[] xls = mvc.perform(post("/project/downGantt.json").session(session).param("projectidExcel", projectid).param("codeExcel", "A,A1")
				.param("nameExcel", "프로젝트,설계").param("startExcel", "2026-01-01,2026-01-02").param("endExcel", "2026-01-31,2026-01-06")
				.param("durationExcel", "20,5").param("progressExcel", "10,50").param("dependsExcel", "x,1"))
			.andReturn().getResponse().getContentAsByteArray();
		org.apache.poi.ss.usermodel.Sheet sheet = new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0);
		// Row 0 holds headers and row 1 the first task, so 설계 is in row 2; column 2 is the task
		// name and column 6 the progress, written as text.
		assertEquals("작업명", sheet.getRow(0).getCell(2).getStringCellValue());
		assertEquals("설계", sheet.getRow(2).getCell(2).getStringCellValue());
		assertEquals("50", sheet.getRow(2).getCell(6).getStringCellValue());
	}
}
