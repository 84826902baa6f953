/*
 * Handles reservations: it lists them by month, opens the register and view dialogs with their
 * code lists, and writes each reservation as a main row plus per-date rows. Register and edit
 * first normalize the date range by repeat type: "100" is one day, otherwise the range runs from
 * sdate1 to edate1. They then save the main row and call insertScDate for the date rows, and edit
 * deletes the old date rows first. Edit and delete run only after isOwnerOrManager passes.
 * overlapCheck walks the same weekly dates looking for a conflict.
 */
package egovframework.rte.dsdsm.cfroom.reserve.web;

import egovframework.rte.dsdsm.cfroom.reserve.service.RvService;
import egovframework.rte.dsdsm.cmm.service.CmmService;
import egovframework.rte.dsdsm.cmm.service.CommonDataService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
public class RvController {

	private Logger log = LogManager.getLogger();
	
	@Resource(name="RvService")
	private RvService RvService;

	@Resource(name = "CmmService")
	private CmmService CmmService;
	
	@Resource(name = "CommonDataService")
	private CommonDataService commonDataService;
	
	
	@RequestMapping("/cfroom/reserve/reserveList.do")
	public String reserveList(ModelMap model) throws Exception {
		
		return "/dsdsm/cfroom/reserve/reserveList";
	}
	
	@RequestMapping("/cfroom/reserve/getReserveList.do")
	public String getReserveList(@RequestParam HashMap<Object,Object> param, HttpServletRequest request, ModelMap model, HttpSession session) throws Exception {
		
		log.debug("목록");
		
		// Without nowYM, the list uses the server's current month in yyyy-MM form.
		if(param.get("nowYM") == null) {
			Date d = new Date();
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
			
			String nowYM = sdf.format(d);
			
			param.put("nowYM", nowYM);
		}
			
		List list = RvService.getReserveList(param);
		model.put("list", list);
	    
	    return "jsonView";
		
	}
	
	@RequestMapping("/cfroom/reserve/regReserve.do")
	public String regReserve(@RequestParam HashMap<Object,Object> param, ModelMap model) throws Exception {
		
		model.put("date", param.get("date"));
		
		// The same map is reused, and codeId is overwritten from SC2000 to CF1000 before the place
		// lookup, so each call sees only one codeId.
		HashMap<Object,Object> map = new HashMap<Object,Object>();
		
		//반복 유형 설정
		map.put("codeId","SC2000");
		model.addAttribute("repeat", CmmService.getCmmDitcList(map));
			
		//장소 가져오기
		map.put("codeId","CF1000");
		model.addAttribute("place", RvService.getPlaceList(map));
		
		return "/dsdsm/cfroom/reserve/reserveRegModal";
	}
	
	@RequestMapping("/cfroom/reserve/viewReserve.do")
	public String viewReserve(@RequestParam HashMap<Object,Object> param, ModelMap model) throws Exception {
		
		//수정을 위해 값 담기
		List list = RvService.getReserveView(param);
		model.put("list", list);
		
		//selectBox 값 담기
		HashMap<Object,Object> map = new HashMap<Object,Object>();
		
		//반복 유형 설정 가져오기
		map.put("codeId","SC2000");
		model.addAttribute("repeat", CmmService.getCmmDitcList(map));
			
		//장소 가져오기
		map.put("codeId","CF1000");
		model.addAttribute("place", RvService.getPlaceList(map));
		
		//권한 확인
		map.put("roleId","SYSMANAGER");
		// By this call the map holds both codeId CF1000 and roleId SYSMANAGER. isOwnerOrManager
		// treats "Y" from the same call as manager rights.
		model.addAttribute("authority", CmmService.getAuthority(map));
		
		return "/dsdsm/cfroom/reserve/reserveViewModal";
	}	
	
	
	
	@RequestMapping("/cfroom/reserve/reserveRegist.json")
	public String reserveRegist(@RequestParam HashMap<Object,Object> param, HttpServletRequest request, ModelMap map) throws Exception{
		
		System.out.println("등록 시작");
		
		// Repeat "100" is a single day, so edate copies sdate. Any other repeat takes its range
		// from sdate1 and edate1.
		if("100".equals(param.get("repeat"))) {	
			param.put("edate", param.get("sdate"));
		}else {
			param.put("sdate", param.get("sdate1"));
			param.put("edate", param.get("edate1"));
		}
		
		Map<String,Object> result = RvService.reserveRegist(param);
		
		map.put("result",result);
		
		System.out.println(result);
		
		// The DAO's insert return value is stored as rvno in the parameters that insertScDate
		// passes to every date-row insert.
		param.put("rvno",result.get("CNT"));
		
		
		insertScDate(param);
		
		return "jsonView";
	}
	
	@RequestMapping("/cfroom/reserve/reserveEdit.json")
	public String reserveEdit(@RequestParam HashMap<Object,Object> param, HttpServletRequest request, ModelMap map) throws Exception{
		
		System.out.println("수정 시작");
		
		// The check runs before any write, so a refused request changes nothing and returns
		// SUCCESS false with the refusal message.
		if(!isOwnerOrManager(param, request)) {
			map.put("result", refused());
			return "jsonView";
		}
		
		if("100".equals(param.get("repeat"))) {	
			param.put("edate", param.get("sdate"));
		}else {
			param.put("sdate", param.get("sdate1"));
			param.put("edate", param.get("edate1"));
		}

		Map<String,Object> result = RvService.reserveEdit(param);
		
		// The old date rows are deleted after the main row update and before insertScDate, so the
		// new dates replace the old ones instead of adding to them. The returned result reflects
		// only the main row update.
		RvService.reserveDelDe(param);
		
		map.put("result",result);
		
		insertScDate(param);
		
		return "jsonView";
	}
	
	@RequestMapping("/cfroom/reserve/reserveDel.json")
	public String reserveDel(@RequestParam HashMap<Object,Object> param, HttpServletRequest request, ModelMap map) throws Exception{
		
		System.out.println("삭제 시작");
		
		if(!isOwnerOrManager(param, request)) {
			map.put("result", refused());
			return "jsonView";
		}
		
		Map<String,Object> result = RvService.reserveDel(param);
		
		map.put("result",result);

		return "jsonView";
	}
	
	@RequestMapping("/cfroom/reserve/overlapCheck.json")
	public String overlapCheck(@RequestParam HashMap<Object,Object> param, HttpServletRequest request, ModelMap map) throws Exception{
		
		System.out.println("중복체크 시작");
		
		int cfcnt = 0;
		
		// For repeating reservations, each weekly date from sdate to edate is checked, and both
		// must be yyyy-MM-dd strings. For example, sdate on day 1 and edate on day 20 queries days
		// 1, 8 and 15; day 22 is past edate, so the loop ends.
		if(!"100".equals(param.get("repeat"))){	
		
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		
			Date eDate = df.parse((String)param.get("edate"));
			Date nDate = df.parse((String)param.get("sdate"));
		
			Calendar cal = Calendar.getInstance();
		
			int compare = 0;
		
			while(true) {
				compare = nDate.compareTo(eDate);
				if(compare>0) {
					break;
				}
				
				param.put("ndate",df.format(nDate));
				
				cfcnt = RvService.overlapCheck(param);
				
				// The first date with a conflict ends the search, so result holds that date's
				// count, not a total. If no date conflicts, result is 0.
				if(cfcnt>0) {
					break;
				}else {
					cal.setTime(nDate);
					
					cal.add(Calendar.DATE, 7);
				
					// Formatting and reparsing sets nDate back to midnight of the new day. This
					// matches eDate, which was parsed from a date-only string, so compareTo
					// compares whole days.
					nDate = df.parse(df.format(cal.getTime()));
				}
			}
		}else {
			// A one-day reservation needs only a single query on sdate.
			param.put("ndate",param.get("sdate"));
			
			cfcnt = RvService.overlapCheck(param);
		}
		
		System.out.println(cfcnt);
		
		map.put("result", cfcnt);

		return "jsonView";
	}
	
	// a reservation is changed or deleted by the one who made it or by a system manager
	private boolean isOwnerOrManager(HashMap<Object,Object> param, HttpServletRequest request) throws Exception{
		
		// The session must hold userInfo with a userId. The reservation is looked up with the same
		// request parameters, and its first row's userid is compared with that userId.
		Map userInfo = (Map)request.getSession().getAttribute("userInfo");
		List<Map> list = RvService.getReserveView(param);
		
		HashMap<Object,Object> map = new HashMap<Object,Object>();
		map.put("roleId","SYSMANAGER");
		
		// The manager test comes first, so a manager is allowed even when no reservation row is
		// found. For anyone else, an empty list refuses.
		return "Y".equals(CmmService.getAuthority(map))
				|| (!list.isEmpty() && userInfo.get("userId").equals(list.get(0).get("userid")));
	}
	
	private Map<String,Object> refused() {
		
		Map<String,Object> result = new HashMap<String,Object>();
		result.put("SUCCESS", false);
		// The message says that only the person who made the reservation or a system manager may
		// do this.
		result.put("MESSAGE", "예약한 사람이나 시스템관리자만 가능합니다.");
		
		return result;
	}
	
	/**
	 * Writes date rows only for repeat 100 and 200; any other repeat value writes none.
	 */
	private void insertScDate(HashMap<Object,Object> param) throws Exception{
		
		
		if("100".equals(param.get("repeat"))) {	
			// A one-day reservation gets a single row, with its times taken from sdatetime and
			// edatetime.
			param.put("ndate", param.get("sdate"));
			param.put("nSdatetime", param.get("sdatetime"));
			param.put("nEdatetime", param.get("edatetime"));
			
			RvService.reserveRegistDe(param);
			
		}else if("200".equals(param.get("repeat"))){
			// Weekly rows share the times from sdatetime1 and edatetime1. One row is inserted per
			// date, stepping by seven days from sdate1 through edate1 inclusive, and each call
			// passes the same map with only ndate changed.
			param.put("nSdatetime", param.get("sdatetime1"));
			param.put("nEdatetime", param.get("edatetime1"));
			
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			
			Date eDate = df.parse((String)param.get("edate1"));
			Date nDate = df.parse((String)param.get("sdate1"));
		
			Calendar cal = Calendar.getInstance();
		
			int compare = 0;
			while(true) {
				compare = nDate.compareTo(eDate);
				if(compare>0) {
					break;
				}
			
				param.put("ndate",df.format(nDate));
			
				RvService.reserveRegistDe(param);
			
				cal.setTime(nDate);
				
				cal.add(Calendar.DATE, 7);
				
				nDate = df.parse(df.format(cal.getTime()));
			}
		
		}
		
	}

}
