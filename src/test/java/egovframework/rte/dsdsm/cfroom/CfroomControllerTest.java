/*
 * Tests the conference-room screens end to end as the administrator. Each test starts from a room
 * newly created in setUp. One test drives the management pages through view, update and delete.
 * The other drives reservations through booking, clash checks, permission checks and deletion. IDs
 * returned by earlier calls are read from the JSON and passed into later requests.
 */
package egovframework.rte.dsdsm.cfroom;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import egovframework.rte.WebTestSupport;

import org.hamcrest.Matchers;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;

import com.jayway.jsonpath.JsonPath;

/** Conference rooms (management) and their reservations. */
public class CfroomControllerTest extends WebTestSupport {

	private MockHttpSession session;
	private String cfno;

	@Before
	public void setUp() throws Exception {
		session = loginAdmin();
		// gbn S registers a room with one uploaded picture. The new cfno comes back as a JSON
		// integer and is turned into a string for later parameters.
		cfno = "" + (Integer) JsonPath.read(mvc.perform(multipart("/cfroom/management/cfroomEdit.json")
				.file(new MockMultipartFile("picture", "room.png", "image/png", new byte[] {1, 2, 3})).session(session)
				.param("gbn", "S").param("cfnm", "대회의실").param("area", "01").param("capacity", "10"))
			.andReturn().getResponse().getContentAsString(), "$.cfno");
	}

	@Test
	public void roomCycle() throws Exception {
		mvc.perform(get("/cfroom/management/cfroomList.do").session(session)).andExpect(view().name("/dsdsm/cfroom/management/cfroomList"));
		// The registration page must offer area code 01. Its name, 본관, is checked through the list
		// search below.
		mvc.perform(get("/cfroom/management/cfroomReg.do").session(session)).andExpect(model().attribute("area", hasItem(Matchers.<Object, Object>hasEntry("code", "01"))));
		// pageSize 100 and the name filter keep the new room on the first page even when rooms
		// from earlier runs remain. The JSONPath filter then picks it out by cfno.
		mvc.perform(get("/cfroom/management/getCfroomList.do").param("pageNo", "1").param("pageSize", "100").param("cfnm", "대회의실").session(session))
			.andExpect(jsonPath("$.list[?(@.cfno == " + cfno + ")].areaNm").value(hasItem("본관")));
		mvc.perform(get("/cfroom/management/cfroomView.do").param("cfno", cfno).session(session))
			.andExpect(model().attribute("fileList", hasItem(Matchers.<Object, Object>hasEntry("orignlFileNm", "room.png"))));
		// gbn U updates the room without a file and with an empty capacity. The edit page then
		// still shows one file, so the registration picture survives the update.
		mvc.perform(multipart("/cfroom/management/cfroomEdit.json").session(session).param("gbn", "U").param("cfno", cfno)
				.param("cfnm", "바뀐 회의실").param("area", "02").param("capacity", ""))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));
		mvc.perform(get("/cfroom/management/cfroomEdit.do").param("cfno", cfno).session(session))
			.andExpect(model().attribute("list", hasItem(Matchers.<Object, Object>hasEntry("cfnm", "바뀐 회의실"))))
			.andExpect(model().attribute("fileList", hasSize(1)));
		// gbn D deletes the room, after which the view page returns an empty list for the same
		// cfno.
		mvc.perform(post("/cfroom/management/cfroomEdit.json").session(session).param("gbn", "D").param("cfno", cfno))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));
		mvc.perform(get("/cfroom/management/cfroomView.do").param("cfno", cfno).session(session)).andExpect(model().attribute("list", hasSize(0)));
	}

	@Test
	public void reservationsRefuseAClash() throws Exception {
		mvc.perform(get("/cfroom/reserve/reserveList.do").session(session)).andExpect(view().name("/dsdsm/cfroom/reserve/reserveList"));
		// The registration page lists the new room among the bookable places for the chosen day.
		mvc.perform(get("/cfroom/reserve/regReserve.do").param("date", "2031-03-03").session(session))
			.andExpect(model().attribute("place", hasItem(Matchers.<Object, Object>hasEntry("cfnm", "대회의실"))));
		// repeat 100 books a single day from sdate and the two times. The new reservation number
		// is read from result.CNT.
		String rvno = "" + (Integer) JsonPath.read(mvc.perform(post("/cfroom/reserve/reserveRegist.json").session(session).param("cfno", cfno)
				.param("title", "주간회의").param("userid", "0000000000001").param("repeat", "100").param("sdate", "2031-03-03")
				.param("sdatetime", "10:00").param("edatetime", "11:00")).andReturn().getResponse().getContentAsString(), "$.result.CNT");
		// repeat 200 reads the suffixed fields sdate1, edate1 and the times, and books the same
		// weekday every week in the range. A range exactly two weeks long gives three bookings.
		mvc.perform(post("/cfroom/reserve/reserveRegist.json").session(session).param("cfno", cfno).param("title", "정기회의").param("repeat", "200")
				.param("sdate1", "2031-03-04").param("edate1", "2031-03-18").param("sdatetime1", "14:00").param("edatetime1", "15:00"));
		// The month view lists the single booking followed by the three weekly ones: four entries,
		// in date order.
		mvc.perform(get("/cfroom/reserve/getReserveList.do").param("nowYM", "2031-03").param("cfno", cfno).session(session))
			.andExpect(jsonPath("$.list[*].ndate").value(Matchers.contains("2031-03-03", "2031-03-04", "2031-03-11", "2031-03-18")));

		// A single booking that overlaps the existing hour by thirty minutes is reported as a
		// clash, 1.
		mvc.perform(post("/cfroom/reserve/overlapCheck.json").session(session).param("cfno", cfno).param("repeat", "100")
				.param("sdate", "2031-03-03").param("sdatetime", "10:30").param("edatetime", "11:30"))
			.andExpect(jsonPath("$.result").value(1));
		// A booking that starts exactly when the existing one ends gives 0, so an end time does
		// not overlap an equal start time.
		mvc.perform(post("/cfroom/reserve/overlapCheck.json").session(session).param("cfno", cfno).param("repeat", "100")
				.param("sdate", "2031-03-03").param("sdatetime", "11:00").param("edatetime", "12:00"))
			.andExpect(jsonPath("$.result").value(0));
		// A weekly range wider than the booked one, whose times overlap the recurring slot by
		// thirty minutes, also clashes. Here the dates are unsuffixed but the times use the suffix
		// 1.
		mvc.perform(post("/cfroom/reserve/overlapCheck.json").session(session).param("cfno", cfno).param("repeat", "200")
				.param("sdate", "2031-02-25").param("edate", "2031-03-25").param("sdatetime1", "14:30").param("edatetime1", "15:30"))
			.andExpect(jsonPath("$.result").value(1));

		// The role-less user may neither delete nor edit the administrator's reservation. Both
		// calls report SUCCESS false.
		MockHttpSession plain = loginPlain();
		mvc.perform(post("/cfroom/reserve/reserveDel.json").param("rvno", rvno).session(plain)).andExpect(jsonPath("$.result.SUCCESS").value(false));
		mvc.perform(post("/cfroom/reserve/reserveEdit.json").session(plain).param("rvno", rvno).param("cfno", cfno).param("title", "남의 회의")
				.param("repeat", "100").param("sdate", "2031-03-05").param("sdatetime", "09:00").param("edatetime", "10:00"))
			.andExpect(jsonPath("$.result.SUCCESS").value(false));
		// The same user can book and then delete a reservation of their own. This shows the
		// refusals above turn on whose reservation it is.
		String own = "" + (Integer) JsonPath.read(mvc.perform(post("/cfroom/reserve/reserveRegist.json").session(plain).param("cfno", cfno)
				.param("title", "내 회의").param("userid", "P000000000001").param("repeat", "100").param("sdate", "2031-04-01")
				.param("sdatetime", "10:00").param("edatetime", "11:00")).andReturn().getResponse().getContentAsString(), "$.result.CNT");
		mvc.perform(post("/cfroom/reserve/reserveDel.json").param("rvno", own).session(plain)).andExpect(jsonPath("$.result.SUCCESS").value(true));

		// The administrator moves the single booking to another day in the same month. The view
		// then shows the new day, with authority Y.
		mvc.perform(post("/cfroom/reserve/reserveEdit.json").session(session).param("rvno", rvno).param("cfno", cfno).param("title", "주간회의2")
				.param("repeat", "100").param("sdate", "2031-03-05").param("sdatetime", "09:00").param("edatetime", "10:00"))
			.andExpect(jsonPath("$.result.SUCCESS").value(true));
		mvc.perform(get("/cfroom/reserve/viewReserve.do").param("rvno", rvno).session(session))
			.andExpect(model().attribute("list", hasItem(Matchers.<Object, Object>hasEntry("sdate", "2031-03-05"))))
			.andExpect(model().attribute("authority", "Y"));
		// Deleting it leaves only the three weekly bookings in the month view.
		mvc.perform(post("/cfroom/reserve/reserveDel.json").param("rvno", rvno).session(session)).andExpect(jsonPath("$.result.SUCCESS").value(true));
		mvc.perform(get("/cfroom/reserve/getReserveList.do").param("nowYM", "2031-03").param("cfno", cfno).session(session))
			.andExpect(jsonPath("$.list", hasSize(3)));
	}
}
