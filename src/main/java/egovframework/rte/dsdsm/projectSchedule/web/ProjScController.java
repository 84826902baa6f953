/*
 * Spring MVC controller for project schedules. The .do handlers put lookup data into the model and
 * return JSP view names, while the .json handlers put results in a ModelMap and return "jsonView".
 * Handlers pass the request-parameter map to ProjScService, CmmService or CommonDataService, and
 * often first add keys such as taskId, roleId or taskid to that same map, so the order of puts and
 * service calls decides what each query sees. loadProject sends out a tasks object with per-task
 * write flags, and saveProject reads the edited schedule back as JSON and inserts, updates and
 * deletes tasks in turn. addTaskCharger carries charger changes up or down the task tree.
 */
package egovframework.rte.dsdsm.projectSchedule.web;

import egovframework.rte.cmmn.util.StringUtil;
import egovframework.rte.dsdsm.cmm.service.CmmService;
import egovframework.rte.dsdsm.cmm.service.CommonDataService;
import egovframework.rte.dsdsm.projectSchedule.service.ProjScService;
import egovframework.rte.dsdsm.projectSchedule.service.vo.assigs;
import egovframework.rte.dsdsm.projectSchedule.service.vo.project;
import egovframework.rte.dsdsm.projectSchedule.service.vo.resources;
import egovframework.rte.dsdsm.projectSchedule.service.vo.tasks;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringEscapeUtils;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;
import org.codehaus.jettison.json.JSONTokener;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
public class ProjScController {

	@Resource(name = "ProjScService")
	private ProjScService ProjScService;

	@Resource(name = "CmmService")
	private CmmService CmmService;

	@Resource(name = "CommonDataService")
	private CommonDataService commonDataService;

	@RequestMapping(value = "/project/psList.do")
	public String psList(HttpServletRequest request, Model model) throws Exception {
		// One map is reused for both lookups, and roleId is overwritten between them, so each
		// getAuthority call must run before the next put.
		HashMap map = new HashMap();
		map.put("roleId", "MANAGER000");

		model.addAttribute("authority", CmmService.getAuthority(map));
		map.put("roleId", "SYSMANAGER");
		model.addAttribute("authority2", CmmService.getAuthority(map));

		return "/dsdsm/project/psList";
	}

	@RequestMapping(value = "/project/taskChargerManage.do")
	public String taskChargerManage(@RequestParam HashMap map, HttpServletRequest request, Model model)
			throws Exception {
		// Both lists are queried with the same request map and reach the view as JSON strings. The
		// projectid and taskid from that map are echoed back alongside them.
		List chargerList = ProjScService.getChargerList(map);
		ObjectMapper ChargerList = new ObjectMapper();
		String jsonStr = ChargerList.writeValueAsString(chargerList);
		model.addAttribute("NODE_LIST", jsonStr);

		List taskChargerList = ProjScService.getTaskChargerList(map);
		ObjectMapper TaskChargerList = new ObjectMapper();
		String jsonStr2 = TaskChargerList.writeValueAsString(taskChargerList);
		model.addAttribute("TASKCHARGER_LIST", jsonStr2);

		model.addAttribute("projectid", map.get("projectid"));
		model.addAttribute("taskid", map.get("taskid"));

		return "/dsdsm/project/psTaskCharger";
	}

	@RequestMapping(value = "/project/psCharger.do")
	public String psCharger(@RequestParam HashMap map, HttpServletRequest request, Model model) throws Exception {
		// projectid is read from the raw request even though it is also in map, which
		// getChargerList receives whole.
		String projectid = request.getParameter("projectid");

		model.addAttribute("projectid", projectid);

		List deptCodes = commonDataService.getDeptCode();
		ObjectMapper jsonMapper = new ObjectMapper();
		String jsonStr = jsonMapper.writeValueAsString(deptCodes);
		model.addAttribute("DEPT_CODE", jsonStr);

		List chargerList = ProjScService.getChargerList(map);
		ObjectMapper ChargerList = new ObjectMapper();
		String jsonStr2 = ChargerList.writeValueAsString(chargerList);
		model.addAttribute("NODE_LIST", jsonStr2);

		return "/dsdsm/project/psCharger";
	}

	@RequestMapping(value = "/project/getUserList.json")
	public String getUserList(@RequestParam HashMap map, HttpServletRequest req, ModelMap model, HttpSession session)
			throws Exception {
		List userList = ProjScService.getUserList(map);
		model.put("userList", userList);
		return "jsonView";
	}

	@RequestMapping(value = "/project/getProjectList.do")
	public String getProjectList(@RequestParam HashMap map, HttpServletRequest req, ModelMap model, HttpSession session)
			throws Exception {
		HashMap pageinMap = new HashMap();
		// The value is parsed as an int and then held as a float, so the division below is not
		// integer division. A missing pageNo or pageSize throws NullPointerException, and a
		// non-numeric one throws NumberFormatException.
		float pageNo = Integer.parseInt(req.getParameter("pageNo").toString());
		float pageSize = Integer.parseInt(req.getParameter("pageSize").toString());
		int listCount = ProjScService.getProjectListCount(map);
		// Example: 23 rows with pageSize 10 gives 2.3, which rounds up to 3 pages. With pageSize 0
		// the float division gives Infinity or NaN, and the cast turns these into
		// Integer.MAX_VALUE or 0.
		int pageCount = (int) Math.ceil(listCount / pageSize);

		pageinMap.put("pageNo", pageNo);
		pageinMap.put("pageSize", pageSize);
		pageinMap.put("pageCount", pageCount);
		pageinMap.put("listCount", listCount);

		// 1-based row range of the requested page
		float start = (int) (pageNo - 1) * pageSize;
		// The cast applies only to pageNo - 1. For pageNo 3 and pageSize 10, start is 20.0 and is
		// stored as 21.0, and end is 30.0; all are stored in map as Float values.
		map.put("start", start + 1);
		float end = (int) pageNo * pageSize;
		map.put("end", end);

		// The count above was taken before start and end were added, so both queries share the
		// client's filters but only this one is windowed.
		List list = ProjScService.getProjectList(map);
		model.put("list", list);
		model.put("page", pageinMap);
		return "jsonView";
	}

	@RequestMapping(value = "/project/psView.do")
	public String psView(@RequestParam HashMap map, HttpServletRequest request, Model model) throws Exception {
		String projectid = request.getParameter("projectid");
		// getProjectUser runs before any keys are added. The later calls see taskId copied from
		// projectid, and from getAuthority on they also see roleId SYSMANAGER.
		List list = ProjScService.getProjectUser(map);

		map.put("taskId", map.get("projectid"));
		List chargerList = ProjScService.projectChargerList(map);

		map.put("roleId", "SYSMANAGER");
		model.addAttribute("authority", CmmService.getAuthority(map));
		model.addAttribute("regId", ProjScService.getProjectRegId(map));
		model.addAttribute("projectid", projectid);
		model.addAttribute("list", list);
		model.addAttribute("chargerList", chargerList);

		return "/dsdsm/project/psView";
	}

	@RequestMapping(value = "/project/psViewPrint.do")
	public String psViewPrint(@RequestParam HashMap map, Model model) throws Exception {
		// Double quotes in each print fragment become single quotes before the fragments reach the
		// view. If any printarea parameter is missing, calling toString on null throws
		// NullPointerException.
		map.put("printarea1", map.get("printarea1").toString().replaceAll("\"", "\'"));
		map.put("printarea2", map.get("printarea2").toString().replaceAll("\"", "\'"));
		map.put("printarea3", map.get("printarea3").toString().replaceAll("\"", "\'"));

		model.addAttribute("printarea1", map.get("printarea1"));
		model.addAttribute("printarea2", map.get("printarea2"));
		model.addAttribute("printarea3", map.get("printarea3"));
		// start1 and end1 are exposed to the view under the shorter names start and end.
		model.addAttribute("start", map.get("start1"));
		model.addAttribute("end", map.get("end1"));
		model.addAttribute("left1", map.get("left1"));
		model.addAttribute("left2", map.get("left2"));
		model.addAttribute("left3", map.get("left3"));
		model.addAttribute("width1", map.get("width1"));
		model.addAttribute("width2", map.get("width2"));
		return "/dsdsm/project/psViewPrint";
	}

	@RequestMapping(value = "/project/psProgressPop.do")
	public String psProgressPop(@RequestParam HashMap map, HttpServletRequest request, Model model) throws Exception {
		// The task query takes the project id under the key taskId, as in psView and loadProject.
		map.put("taskId", map.get("projectid"));
		List projectList = ProjScService.projectTaskList(map);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		for (int i = 0; i < projectList.size(); i++) {
			// Parsing and reformatting with yyyy-MM-dd keeps only the day part. parse reads from
			// the start of the text and ignores anything after the day, so a trailing time part is
			// dropped. SimpleDateFormat is lenient by default, so an out-of-range day rolls over
			// instead of failing.
			Date start = sdf.parse(((project) projectList.get(i)).getStarttime().toString());
			Date end = sdf.parse(((project) projectList.get(i)).getEndtime().toString());
			String startdate = sdf.format(start);
			String enddate = sdf.format(end);
			((project) projectList.get(i)).setStartdate(startdate);
			((project) projectList.get(i)).setEnddate(enddate);
		}

		List chargerList = ProjScService.projectChargerList(map);
		model.addAttribute("projectid", map.get("projectid"));
		model.addAttribute("project", projectList);
		model.addAttribute("chargerList", chargerList);
		// searchVal is echoed back to the view under the name charger.
		model.addAttribute("charger", map.get("searchVal"));

		return "/dsdsm/project/psProgressPop";
	}

	@RequestMapping(value = "/project/psReg.do")
	public String psReg(HttpServletRequest request, Model model) throws Exception {
		return "/dsdsm/project/psReg";
	}

	@RequestMapping(value = "/project/psEdit.do")
	public String psEdit(@RequestParam HashMap map, Model model) throws Exception {
		List list = ProjScService.getProjectView(map);
		model.addAttribute("list", list);
		return "/dsdsm/project/psEdit";
	}

	@RequestMapping(value = "/project/checkProjectid.json")
	public String checkProjectid(@RequestParam Map map, ModelMap model) throws Exception {
		Map result = ProjScService.checkProjectid(map);
		model.put("result", result);
		return "jsonView";
	}

	@RequestMapping(value = "/project/loadProject.json")
	public String loadProject(HttpSession session, @RequestParam HashMap map, ModelMap model, tasks task,
			project project, assigs assigs, resources res) throws Exception {
		// map must hold the project id under taskId. If the userInfo session attribute is missing,
		// the userId lookups below throw NullPointerException.
		List<project> projectList = ProjScService.projectTaskList(map);
		Map userInfo = (Map) session.getAttribute("userInfo");

		// Authority is looked up once for the whole project, not once per task.
		map.put("roleId", "SYSMANAGER");
		String authority = CmmService.getAuthority(map);
		for (int i = 0; i < projectList.size(); i++) {
			// Each pass rewrites projectid, taskid and userId in the shared map before running
			// that task's assignment and membership queries.
			map.put("projectid", map.get("taskId"));
			map.put("taskid", projectList.get(i).getId());
			projectList.get(i).setAssigs(ProjScService.projectAssigsList(map));
			map.put("userId", userInfo.get("userId"));
			// A result of "1" grants write access on this task even without ownership or
			// SYSMANAGER authority.
			String containUserId = ProjScService.getContainUserId(map);

			// writable for the task owner, a system manager, or an assigned charger
			if (userInfo.get("userId").equals(projectList.get(i).getUserid()) || "Y".equals(authority)) {
				projectList.get(i).setCanWrite(true);
			} else if ("1".equals(containUserId)) {
				projectList.get(i).setCanWrite(true);
			} else {
				projectList.get(i).setCanWrite(false);
			}
		}

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
		// A second pass turns each starttime and endtime string into the Date values set as start
		// and end. An unparseable value throws ParseException and aborts the request.
		for (int i = 0; i < projectList.size(); i++) {
			Date start = sdf.parse(projectList.get(i).getStarttime().toString());
			Date end = sdf.parse(projectList.get(i).getEndtime().toString());
			projectList.get(i).setStart(start);
			projectList.get(i).setEnd(end);
		}

		List<project> templist = new ArrayList();
		templist.addAll(projectList);
		task.setTasks(templist);

		// a filtered view is read-only
		if ((map.get("searchVal") != null) && (!"".equals(map.get("searchVal")))) {
			// These task-level flags are separate from the per-task canWrite values set above,
			// which stay as computed.
			task.setCanWrite(false);
			task.setCanWriteOnParent(false);
		} else {
			task.setCanWrite(true);
			task.setCanWriteOnParent(true);
		}
		model.put("project", task);
		return "jsonView";
	}

	@RequestMapping(value = "/project/saveProject.json")
	public String saveProject(HttpServletRequest request, ModelMap model, HashMap taskParams, HashMap projectParams,
			HashMap assigParams) throws Exception {
		// taskParams, projectParams and assigParams are method arguments that Spring binds for
		// each request. Only taskParams reaches the service calls below.
		String[] deletelist = request.getParameterValues("deletelist");

		taskParams.put("projectid", request.getParameter("projectid"));
		projectParams.put("projectid", request.getParameter("projectid"));
		assigParams.put("projectid", request.getParameter("projectid"));

		String rd = request.getParameter("prj");

		// The prj parameter carries the edited schedule as HTML-escaped JSON, so it is unescaped
		// before parsing. If the tasks key is missing or is not an array, this throws.
		String jsonStr = StringEscapeUtils.unescapeHtml(rd);
		JSONTokener tokener = new JSONTokener(jsonStr);
		JSONObject jsonObject = new JSONObject(tokener);
		JSONArray list = (JSONArray) jsonObject.get("tasks");

		for (int i = 0; i < list.length(); i++) {
			// Each element is turned back into text, unescaped again and reparsed as its own
			// object.
			String jsonStr1 = StringEscapeUtils.unescapeHtml(list.get(i).toString());
			JSONTokener tokener1 = new JSONTokener(jsonStr1);
			JSONObject jsonObject1 = new JSONObject(tokener1);

			// Jettison's get throws JSONException when a key is absent, so every task object must
			// carry all of these fields.
			taskParams.put("name", StringUtil.nullToEmpty(jsonObject1.get("name").toString()));
			taskParams.put("progress", jsonObject1.get("progress").toString());
			taskParams.put("description", StringUtil.nullToEmpty(jsonObject1.get("description").toString()));
			taskParams.put("code", StringUtil.nullToEmpty(jsonObject1.get("code").toString()));
			taskParams.put("level", jsonObject1.get("level").toString());
			taskParams.put("status", StringUtil.nullToEmpty(jsonObject1.get("status").toString()));
			taskParams.put("depends", StringUtil.nullToEmpty(jsonObject1.get("depends").toString()));
			taskParams.put("canWrite", StringUtil.nullToEmpty(jsonObject1.get("canWrite").toString()));
			taskParams.put("duration", jsonObject1.get("duration").toString());

			// A null or empty-string milestone flag is stored as false. Any other value is passed
			// through unchanged.
			if ((jsonObject1.isNull("startIsMilestone")) || ("".equals(jsonObject1.get("startIsMilestone")))) {
				taskParams.put("startIsMilestone", Boolean.valueOf(false));
			} else {
				taskParams.put("startIsMilestone", jsonObject1.get("startIsMilestone"));
			}

			if ((jsonObject1.isNull("endIsMilestone")) || ("".equals(jsonObject1.get("endIsMilestone")))) {
				taskParams.put("endIsMilestone", Boolean.valueOf(false));
			} else {
				taskParams.put("endIsMilestone", jsonObject1.get("endIsMilestone"));
			}
			taskParams.put("haschild", jsonObject1.get("hasChild"));

			// start/end arrive as epoch milliseconds
			Date startDay = new Date(((Long) jsonObject1.get("start")).longValue());
			// Style 2 is DateFormat.MEDIUM. Formatting uses the JVM default time zone, so the
			// stored day depends on that zone.
			DateFormat dtfm = DateFormat.getDateInstance(2, Locale.KOREA);
			String start = dtfm.format(startDay);

			Date endDay = new Date(((Long) jsonObject1.get("end")).longValue());
			DateFormat dtfm2 = DateFormat.getDateInstance(2, Locale.KOREA);
			String end = dtfm2.format(endDay);

			taskParams.put("start", start);
			taskParams.put("end", end);
			// The array position becomes the sort order, so the client's row order is what gets
			// saved.
			taskParams.put("sortorder", Integer.valueOf(i));

			// tasks created on the client carry a temporary "tmp_" id
			if (jsonObject1.get("id").toString().contains("tmp_")) {
				System.out.println("★★★★★ 신규 ★★★★★");

				// The new id comes from the service first and is placed in taskParams, so regTasks
				// inserts the row under it.
				taskParams.put("id", ProjScService.getTaskid(taskParams));

				ProjScService.regTasks(taskParams);
			} else {
				System.out.println("★★★★★ 수정 ★★★★★");

				// Every key is rewritten on each pass, so nothing from the previous task carries
				// into this update.
				taskParams.put("id", jsonObject1.get("id"));
				ProjScService.updateTasks(taskParams);
			}
		}

		// Deletes run only after all inserts and updates. A missing deletelength throws
		// NumberFormatException, and the whole deletelist array, possibly null, goes to
		// deleteTasks as deleteid.
		int deletelength = Integer.parseInt(request.getParameter("deletelength"));
		if (deletelength > 0) {
			System.out.println("★★★★★ 삭제 ★★★★★");

			taskParams.put("deleteid", deletelist);
			ProjScService.deleteTasks(taskParams);
		}

		return "jsonView";
	}

	@RequestMapping(value = "/project/editProject.json")
	public String editProject(@RequestParam HashMap map, HttpServletRequest req, ModelMap model) throws Exception {
		Map result = null;
		System.out.println(map.get("gbn"));
		// gbn selects regProject (S), saveProject (U) or delProject (D). Any other value runs
		// nothing and leaves result null in the response.
		if ("S".equals(map.get("gbn"))) {
			result = ProjScService.regProject(map);
		} else if ("U".equals(map.get("gbn"))) {
			result = ProjScService.saveProject(map);
		} else if ("D".equals(map.get("gbn"))) {
			result = ProjScService.delProject(map);
		}

		model.put("result", result);
		model.put("projectid", map.get("projectid"));
		return "jsonView";
	}

	@RequestMapping(value = "/project/addChargerGroup.json")
	public String addChargerGroup(@RequestParam HashMap map, HttpServletRequest req, ModelMap model) throws Exception {
		Map result = null;
		// type P calls addCharger and G calls addChargerGroup. On D the same map also goes to
		// delTaskCharger, whose return value is not sent back.
		if ("P".equals(map.get("type"))) {
			result = ProjScService.addCharger(map);
		} else if ("G".equals(map.get("type"))) {
			result = ProjScService.addChargerGroup(map);
		} else if ("D".equals(map.get("type"))) {
			result = ProjScService.delCharger(map);
			ProjScService.delTaskCharger(map);
		}

		model.put("result", result);
		return "jsonView";
	}

	@RequestMapping(value = "/project/addTaskCharger.json")
	public String addTaskCharger(@RequestParam("nodearr") String[] nodearr, @RequestParam HashMap map,
			HttpServletRequest req, ModelMap model) throws Exception {
		Map result = null;
		List<HashMap> checkUpperTask = null;
		List<HashMap> checkLowerTask = null;
		// The requested task id is saved here so it can be restored before each node.
		Object taskid = map.get("taskid");

		for (int j = 0; j < nodearr.length; j++) {
			System.out.println("★★★★ " + nodearr[j]);
			map.put("nodeId", nodearr[j]);
			// each node starts from the task asked for; the loops below move taskid to the upper or lower tasks
			map.put("taskid", taskid);

			// adding a charger also adds it to the upper tasks; removing it also removes it from the lower tasks
			if ("S".equals(map.get("type"))) {
				result = ProjScService.addTaskCharger(map);
				// checkUpperTask is queried with the original taskid, and then taskid is moved to
				// each returned row's taskid for the extra add calls. The results of those extra
				// calls are discarded.
				checkUpperTask = ProjScService.checkUpperTask(map);
				for (int i = 0; i < checkUpperTask.size(); i++) {
					map.put("taskid", checkUpperTask.get(i).get("taskid"));
					ProjScService.addTaskCharger(map);
				}
			} else if ("D".equals(map.get("type"))) {
				result = ProjScService.delTaskCharger(map);
				// Removal follows the same pattern, moving down through the rows checkLowerTask
				// returns.
				checkLowerTask = ProjScService.checkLowerTask(map);
				for (int i = 0; i < checkLowerTask.size(); i++) {
					map.put("taskid", checkLowerTask.get(i).get("taskid"));
					ProjScService.delTaskCharger(map);
				}
			}
		}

		// result holds only the last node's primary call. An empty nodearr, or a type other than S
		// or D, leaves it null.
		model.put("result", result);
		return "jsonView";
	}

	@RequestMapping(value = "/project/psAddGroup.do")
	public String psAddGroup(HttpServletRequest request, Model model) throws Exception {
		model.addAttribute("projectid", request.getParameter("projectid"));
		return "/dsdsm/project/psAddGroup";
	}

	@RequestMapping(value = "/project/psAddCharger.do")
	public String psAddCharger(HttpServletRequest request, Model model) throws Exception {
		// Department codes reach the view as a JSON string, as in psCharger.
		List deptCodes = commonDataService.getDeptCode();
		ObjectMapper jsonMapper = new ObjectMapper();
		String jsonStr = jsonMapper.writeValueAsString(deptCodes);
		model.addAttribute("DEPT_CODE", jsonStr);
		model.addAttribute("projectid", request.getParameter("projectid"));
		return "/dsdsm/project/psAddCharger";
	}
}
