/*
 * Serves /stats/disStats.do. It fills in a default date range, runs the nine StatsDisService
 * queries one after another with the same request map, and puts every result plus the filter
 * values into the model for the disStats view.
 */
package egovframework.rte.dsdsm.stats.dis.web;

import com.ibm.icu.text.SimpleDateFormat;

import egovframework.rte.dsdsm.cmm.service.CmmService;
import egovframework.rte.dsdsm.stats.dis.service.StatsDisService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
public class StatsDisController {
	@Resource(name = "StatsDisService")
	private StatsDisService StatsDisService;

	@Resource(name = "CmmService")
    private CmmService CmmService;
	
	@RequestMapping("/stats/disStats.do")
    public String disStats(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, Model model) throws Exception {

        Date now = new Date ();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(now);

        // A missing sdate or edate, or the literal text "undefined", is replaced with today. For
        // example, a bare first request gets both bounds set to today's yyyy-MM-dd string. An
        // empty string is kept as it is. This must run before the queries, since they all read the
        // dates from this map.
        if(param.get("sdate") == null || "undefined".equals(param.get("sdate"))) param.put("sdate", date);
        if(param.get("edate") == null || "undefined".equals(param.get("edate"))) param.put("edate", date);
        
        List<HashMap> disSummary = StatsDisService.getDisSummary(param);
        List<HashMap> disProcDept = StatsDisService.getDisProcByDept(param);
        List<HashMap> disProcType = StatsDisService.getDisProcByType(param);
        List<HashMap> disProcJob = StatsDisService.getDisProcByJob(param);
        List<HashMap> disProcSrRc = StatsDisService.getDisProcBySrRc(param);
        List grdList = StatsDisService.getDisProcByDeptList(param);
        List grdList2 = StatsDisService.getDisProcByTypeList(param);
        List grdList3 = StatsDisService.getDisProcByJobList(param);
        List grdList4 = StatsDisService.getDisProcBySrRcList(param);

        model.addAttribute("disSummary", disSummary);
        model.addAttribute("disProcDept", disProcDept);
        model.addAttribute("disProcType", disProcType);
        model.addAttribute("disProcJob", disProcJob);
        model.addAttribute("disProcSrRc", disProcSrRc);
        model.addAttribute("grdList", grdList);
        model.addAttribute("grdList2", grdList2);
        model.addAttribute("grdList3", grdList3);
        model.addAttribute("grdList4", grdList4);
        // Echoes the dates actually queried, defaults included. gubun is copied straight from the
        // request and is null when it was not sent.
        model.addAttribute("sdate", param.get("sdate"));
        model.addAttribute("edate", param.get("edate"));
        model.addAttribute("gubun", param.get("gubun"));

        return "/dsdsm/stats/disStats";
    }
}
