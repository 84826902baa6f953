/*
 * Shared constants: Y/N flags, add and update division codes, integer result codes where 0 means
 * success and each positive value names an error kind, and lists of upload file extensions.
 */
package egovframework.rte.cmmn.util;

/**
 * 프로그램 상에서 사용되는 상수 클래스
 *
 */
public class Constants {
	//===========================================================================
	// STATIC
	//===========================================================================
	public static final String YES 	= "Y";
	public static final String NO 		= "N";
	public static final String DIV_ADD 	= "A";
	public static final String DIV_UPDATE 	= "U";
	
	/**
	 * CmmnTransVOMap returns SUCCESS from its element builders and sets XML_PARSER_ERR (4) before
	 * throwing on failure.
	 */
	public static final int SUCCESS 	= 0;  
	public static final int UNKNOWN_ERR = 1; 
	public static final int NO_DATA_ERR = 2;
	public static final int INVALID_PARAM_ERR = 3;
	public static final int XML_PARSER_ERR = 4;
	public static final int DATABASE_ACCESS_ERR = 5;
	public static final int DATABASE_TRANSACTION_ERR = 6;
	public static final int BIZ_PROCESS_ERR = 7;
	public static final int ALREADY_EXISTED_ERR = 8; 
	
	
	/**
	 * Extensions are lowercase without a dot; ALL_UPFILE_EXTENSION_LIMIT holds both other lists
	 * plus "hwp".
	 */
	public static final String UPFILE_EXTENSION_LIMIT[] = new String[] { "txt", "doc", "docx", "xls", "xlsx", "pdf", "ppt", "pptx", "zip", "tar", "wsdl"};
	public static final String IMG_UPFILE_EXTENSION_LIMIT[] = new String[] { "jpg", "jpeg", "gif", "png", "bmp" };
	public static final String ALL_UPFILE_EXTENSION_LIMIT[] = new String[] { "txt", "doc", "docx", "xls", "xlsx", "pdf", "ppt", "pptx", "zip", "tar", "wsdl", "jpg", "jpeg", "gif", "png", "bmp", "hwp" };
}
