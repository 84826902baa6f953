/*
 * Holds injected mainService and companyService references and three date strings taken when the
 * controller instance is built. It maps no requests.
 */
package egovframework.rte.dsdsm.main.web;

import egovframework.rte.dsdsm.company.companyService;
import egovframework.rte.dsdsm.main.service.mainService;

import java.util.Calendar;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;

@Controller
public class mainController {
	Logger log = Logger.getLogger(this.getClass());
	boolean isTrace = true;
	
	@Resource(name = "mainService") private mainService mainService;
	
	@Resource(name = "companyService") private companyService companyService;
	
	Calendar c = Calendar.getInstance();
	
	/**
	 * Calendar.MONTH counts from 0, so +1 turns January into "1". The values are not zero-padded
	 * and stay fixed at instance creation.
	 */
	String month = String.valueOf(c.get(Calendar.MONTH)+1);
	String year = String.valueOf(c.get(Calendar.YEAR));
	String day = String.valueOf(c.get(Calendar.DATE));
}
