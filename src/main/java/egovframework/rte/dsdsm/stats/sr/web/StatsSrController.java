/*
 * Serves /stats/srStats.do. It defaults the date range to today, runs the eight StatsSrService
 * queries in sequence with the same request map, and hands all results and filter values to the
 * srStats view.
 */
package egovframework.rte.dsdsm.stats.sr.web;

import com.ibm.icu.text.SimpleDateFormat;

import egovframework.rte.dsdsm.cmm.service.CmmService;
import egovframework.rte.dsdsm.stats.sr.service.StatsSrService;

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
public class StatsSrController {
	@Resource(name = "StatsSrService")
	private StatsSrService StatsSrService;

	@Resource(name = "CmmService")
    private CmmService CmmService;
	
	@RequestMapping("/stats/srStats.do")
    public String totalStats(@RequestParam HashMap<Object, Object> param, HttpServletRequest request, Model model) throws Exception {

        Date now = new Date ();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(now);

        // An absent sdate or edate, or the literal text "undefined", becomes today's yyyy-MM-dd
        // string, so a bare request queries a range whose bounds are both today. An empty string
        // is left as is.
        if(param.get("sdate") == null || "undefined".equals(param.get("sdate"))) param.put("sdate", date);
        if(param.get("edate") == null || "undefined".equals(param.get("edate"))) param.put("edate", date);
        
        List<HashMap> srCondition = StatsSrService.getSrCondition(param);	//요청서 유형별 접수,처리 현황
        List<HashMap> srDeptProcPer = StatsSrService.srDeptProcPer(param);	//담당부서별 요청/처리 비율
        List<HashMap> srTypePer = StatsSrService.srTypePer(param);		//요청사항별 비율
        List<HashMap> srJobPer = StatsSrService.srJobPer(param);			//요청부서별 요청내용 비율 
        List<HashMap> srRcTypePer = StatsSrService.srRcTypePer(param);	//수신경로별 요청 횟수
        
        // Unlike the five results above, these three are held as raw List and go to the grdList,
        // grdList2 and grdList3 attributes.
        List grdList = StatsSrService.grdList(param);
        
        List grdList2 = StatsSrService.srJobPerList(param);
        
        List grdList3 = StatsSrService.srRcTypePerList(param);

        model.addAttribute("srCondition", srCondition);
        model.addAttribute("srDeptProcPer", srDeptProcPer);
        model.addAttribute("srTypePer", srTypePer);
        model.addAttribute("srJobPer", srJobPer);
        model.addAttribute("srRcTypePer", srRcTypePer);
        model.addAttribute("grdList", grdList);
        model.addAttribute("grdList2", grdList2);
        model.addAttribute("grdList3", grdList3);
        // Echoes the filters actually used, defaults included. gubun and form are copied straight
        // from the request and are null when not sent.
        model.addAttribute("sdate", param.get("sdate"));
        model.addAttribute("edate", param.get("edate"));
        model.addAttribute("gubun", param.get("gubun"));
        model.addAttribute("form", param.get("form"));

        return "/dsdsm/stats/srStats";
    }
}
