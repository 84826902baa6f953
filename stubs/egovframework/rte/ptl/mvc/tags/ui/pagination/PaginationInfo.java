/*
 * Stand-in for the eGovFramework runtime's PaginationInfo (no registry serves it): the page figures
 * that CmmnTransformHelper writes into its list XML.
 */
package egovframework.rte.ptl.mvc.tags.ui.pagination;

public class PaginationInfo {

	private int currentPageNo;
	private int recordCountPerPage;
	private int totalRecordCount;

	public int getCurrentPageNo() {
		return currentPageNo;
	}

	public void setCurrentPageNo(int currentPageNo) {
		this.currentPageNo = currentPageNo;
	}

	public void setRecordCountPerPage(int recordCountPerPage) {
		this.recordCountPerPage = recordCountPerPage;
	}

	public int getTotalRecordCount() {
		return totalRecordCount;
	}

	public void setTotalRecordCount(int totalRecordCount) {
		this.totalRecordCount = totalRecordCount;
	}

	public int getTotalPageCount() {
		return recordCountPerPage <= 0 ? 0 : (totalRecordCount - 1) / recordCountPerPage + 1;
	}
}
