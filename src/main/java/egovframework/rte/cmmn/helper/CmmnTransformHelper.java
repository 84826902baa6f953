/*
 * Turns value objects, maps and lists into XML strings rooted at a "tcpor" element, and builds
 * stand-alone error XML for failure codes. Each instance owns one DOM document created in init. A
 * transform call appends the root, a result element from setResultCodeXML, the converted data and
 * any params, then serialises the document with the configured encoding and indentation. Data
 * passes through getTransMapFromObject, getTransMapFromMap or getTransMapFromList into
 * CmmnTransVOMap trees, optionally narrowed by getFilterResultMap using filters registered through
 * addFilter. Filters and params must be added before the transform call, and the transform methods
 * return any failure as error XML rather than throwing it.
 */
package egovframework.rte.cmmn.helper;

import egovframework.rte.cmmn.util.Constants;
import egovframework.rte.cmmn.util.LogUtil;
import egovframework.rte.cmmn.util.StringUtil;
import egovframework.rte.fdl.cmmn.exception.EgovBizException;
import egovframework.rte.ptl.mvc.tags.ui.pagination.PaginationInfo;

import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.springframework.dao.DataAccessException;
import org.springframework.transaction.TransactionException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Holds per-output state: one document, the filters, the params and the list options. A document
 * accepts a single root element, so one instance yields one XML output.
 */
public class CmmnTransformHelper {

    public static final boolean ISDEBUG = false;

	/**
	 * Root element name for every output; getDummyErrXml writes the same name as a literal.
	 */
	public static final String ROOTTAG = "tcpor";
	public static final String OBJECTTAG = "item";
	public static final String LISTTAG = "list";

	// search add options
	private boolean theMethodCaller = false;
	/**
	 * theMethodCaller and the fields from here to newAdress are filled only by the nine-argument
	 * transListToXml, and are written as list attributes once theMethodCaller is set.
	 */
	private String typeImgUrl;
	private String chImgVarInfo;
	private String mediaSize = "2";
	private String ckimgSzCt;
	private String ckadImgSz;
	private String cksiteAdd;
	private String newAdress;

	/**
	 * Only names the encoding in the serialised XML declaration; output goes to a StringWriter, so
	 * no bytes are encoded here.
	 */
	private String encoding;
	/**
	 * Passed into every CmmnTransVOMap created here and to setParamsElement, which escapes param
	 * values when it is true.
	 */
	private boolean isEscaping;

	// ===================================================================
	// members
	// ===================================================================
	DocumentBuilderFactory domBuilderFactory = null;
	DocumentBuilder domBuilder = null;
	/**
	 * Single document shared by every transform call of this instance; it is null after a failed
	 * init, which the transform methods turn into parser-error XML.
	 */
	Document dom = null;

	/**
	 * Column filters keyed by list name; the empty or null key stands for the top-level object or
	 * list items.
	 */
	private FilterMap filterList;
	/**
	 * Created lazily by addParam, so it stays null when no param was added and the params element
	 * is skipped.
	 */
	private ParamsMap paramsMap;

	// ===================================================================
	// Constructors
	// ===================================================================
	public CmmnTransformHelper() {
		// Both constructors fix UTF-8; setEncoding can change it afterwards, before a transform
		// call.
		init("UTF-8", false);
	}

	public CmmnTransformHelper(boolean isEscaping) {
		init("UTF-8", isEscaping);
	}

	// ===================================================================
	// private Methods
	// ===================================================================
	private void init(String encoding, boolean isEscaping) {
		// Set by either catch so the finally block clears every member, leaving dom null as the
		// failure signal that later methods check.
		boolean isException = false;

		try {
			this.encoding = encoding;
			this.isEscaping = isEscaping;

			// 1. create document elements
			domBuilderFactory = DocumentBuilderFactory.newInstance();
			domBuilder = domBuilderFactory.newDocumentBuilder();
			dom = domBuilder.newDocument();

			// 2. filter list
			filterList = new FilterMap();

			// 3. params
			paramsMap = null;

		} catch (ParserConfigurationException e) {
			LogUtil.trace(true, e.getMessage());
			isException = true;

		} catch (Exception e) {
			LogUtil.trace(true, e.getMessage());
			isException = true;

		} finally {

			if (isException) {
				domBuilderFactory = null;
				domBuilder = null;
				dom = null;

				filterList = null;
				paramsMap = null;
			}

		} // end try ~ catch
	}

	// ===================================================================
	// Public Methods
	// ===================================================================

	public void addFilter(String key, List<String> filter) {
		// A null filter is ignored, so a registered filter cannot be cleared here; a second call
		// with the same key replaces the earlier list.
		if (filter == null) {
			return;
		}
		filterList.addFilter(key, filter);
	}

	public void addParam(String key, String value) {
		if (paramsMap == null) {
			paramsMap = new ParamsMap();
		}
		paramsMap.addParam(key, value);
	}

	public String getEncoding() {
		return encoding;
	}

	/**
	 * Affects only later serialisation of this instance; error XML from the static getErrorXML
	 * overloads used by the transform methods still declares UTF-8.
	 */
	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public boolean isEscaping() {
		return isEscaping;
	}

	public void setEscaping(boolean isEscaping) {
		this.isEscaping = isEscaping;
	}

	/**
	 * Produces the same output as transObjectToXml: one item element under the root holding the
	 * object's getter values.
	 */
	public String transMwListXmlT(Object vo, String startTag) {

		String xml = "";
		String itemTag = CmmnTransformHelper.OBJECTTAG;

		if (startTag != null && startTag.length() > 0) {
			itemTag = startTag;
		}

		try {
			if (vo == null) {
				return CmmnTransformHelper.getErrorXML(Constants.NO_DATA_ERR);
			}

			if (dom == null) {
				return CmmnTransformHelper.getErrorXML(Constants.XML_PARSER_ERR);
			}

			// A document accepts one root element, so a second transform call on this instance
			// fails here with a DOM exception that the catch below turns into parser-error XML.
			Element root = dom.createElement(CmmnTransformHelper.ROOTTAG);
			dom.appendChild(root);
			Element eRoot = dom.getDocumentElement();

			// 1. set result code
			if (setResultCodeXML(eRoot) > 0) {
				return CmmnTransformHelper.getErrorXML(Constants.XML_PARSER_ERR);
			}

			// 2. get map data
			CmmnTransVOMap mapData = getTransMapFromObject(vo);

			// 3. filter
			CmmnTransVOMap targetMap = null;
			// Only the root filter, registered under an empty or null key, applies to the single
			// object; a filter registered under a field name trims that field's nested list items
			// through getTransMapFromList.
			if (filterList.getFilter("") != null) {
				targetMap = getFilterResultMap("", mapData);
			} else {
				targetMap = mapData;
			}

			// 4. add map elements set add element list
			Element elItem = dom.createElement(itemTag);
			// The item element is filled from the map first and attached to the root afterwards,
			// after the result element.
			targetMap.getElementFromMap(dom, elItem);
			eRoot.appendChild(elItem);

			// 5. add parameters
			if (paramsMap != null && paramsMap.getParamsCount() > 0) {
				// Params follow the data, so they come last under the root; a failure inside
				// setParamsElement throws and ends in parser-error XML.
				paramsMap.setParamsElement(dom, eRoot, isEscaping);
			}

			// 6. set output(XML transform) and return
			StringWriter sw = new StringWriter();
			// The declaration carries the encoding field, e.g. encoding="UTF-8" by default, and
			// INDENT asks for line-broken output.
			Transformer transformer = TransformerFactory.newInstance()
					.newTransformer();

			transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");

			transformer.transform(new DOMSource(dom), new StreamResult(sw));
			xml = sw.getBuffer().toString();

		} catch (TransformerConfigurationException tce) {
			LogUtil.trace(true, tce.getMessage());
			xml = CmmnTransformHelper.getErrorXML(Constants.XML_PARSER_ERR);

		} catch (Exception e) {
			LogUtil.trace(true, e.getMessage());
			xml = CmmnTransformHelper.getErrorXML(Constants.XML_PARSER_ERR);
		}

		return xml;
	}

	/**
	 * Example: a vo with title "A" and a null count, each with a getter, yields map entries
	 * title="A" and count="" before getElementFromMap writes them under the item element.
	 */
	public String transObjectToXml(Object vo, String startTag) {
		String xml = "";

		String itemTag = CmmnTransformHelper.OBJECTTAG;
		if (startTag != null && startTag.length() > 0) {
			itemTag = startTag;
		}

		try {
			if (vo == null) {
				return CmmnTransformHelper.getErrorXML(Constants.NO_DATA_ERR);
			}

			if (dom == null) {
				return CmmnTransformHelper.getErrorXML(Constants.XML_PARSER_ERR);
			}

			Element root = dom.createElement(CmmnTransformHelper.ROOTTAG);
			dom.appendChild(root);
			Element eRoot = dom.getDocumentElement();

			// 1. set result code
			if (setResultCodeXML(eRoot) > 0) {
				return CmmnTransformHelper.getErrorXML(Constants.XML_PARSER_ERR);
			}

			// 2. get map data
			CmmnTransVOMap mapData = getTransMapFromObject(vo);

			// 3. filter
			CmmnTransVOMap targetMap = null;
			if (filterList.getFilter("") != null) {
				targetMap = getFilterResultMap("", mapData);
			} else {
				targetMap = mapData;
			}

			// 4. add map elements set add element list
			Element elItem = dom.createElement(itemTag);
			targetMap.getElementFromMap(dom, elItem);
			eRoot.appendChild(elItem);

			// 5. add parameters
			if (paramsMap != null && paramsMap.getParamsCount() > 0) {
				paramsMap.setParamsElement(dom, eRoot, isEscaping);
			}

			// 6. set output(XML transform) and return
			StringWriter sw = new StringWriter();
			Transformer transformer = TransformerFactory.newInstance()
					.newTransformer();

			transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");

			transformer.transform(new DOMSource(dom), new StreamResult(sw));
			xml = sw.getBuffer().toString();

		} catch (TransformerConfigurationException tce) {
			LogUtil.trace(true, tce.getMessage());
			xml = CmmnTransformHelper.getErrorXML(Constants.XML_PARSER_ERR);

		} catch (Exception e) {
			LogUtil.trace(true, e.getMessage());
			xml = CmmnTransformHelper.getErrorXML(Constants.XML_PARSER_ERR);
		}

		return xml;
	}

	/**
	 * No pagination attributes are written; each map in the list becomes one entry, named item0,
	 * item1 and so on.
	 */
	public String transMapToXml(List<Map<String, Object>> list, String startTag) {
		return transListMapToXml(list, null, startTag);
	}

	public String transMapToXml(List<Map<String, Object>> list,
			PaginationInfo paginationInfo, String startTag) {
		return transListMapToXml(list, paginationInfo, startTag);
	}

	public String transListToXml(List list, String startTag) {
		return transListMapToXml(list, null, startTag);
	}

	/****************************************************************
	 * 호출 스택에 selectListLurTypeOpenVer 가 있으면 img url & size 등의
	 * 옵션 값을 목록 속성으로 추가한다.
	 * @param list
	 * @param startTag
	 * @param url
	 * @param size
	 * @return
	 *****************************************************************/
	public String transListToXml(List list, String startTag, String url,
			String size, String chImgInfo, String ckimgSzCt, String cksiteAdd,
			String newAdress, String ckadImgSz) {

		// The frame match ignores case; when no frame matches, the option arguments are discarded
		// and the plain list output results.
		StackTraceElement s[] = Thread.currentThread().getStackTrace();
		for (int i = 0; i < s.length; ++i) {

			StackTraceElement stack = s[i];
			String tmpMethodInStack = stack.getMethodName();
			if ("selectListLurTypeOpenVer"
					.equalsIgnoreCase(tmpMethodInStack)) {
				// theMethodCaller is never reset, so once set, later list output from this
				// instance also carries the option attributes.
				theMethodCaller = true;

				typeImgUrl = url;
				this.mediaSize = size;
				this.chImgVarInfo = chImgInfo;
				this.ckimgSzCt = ckimgSzCt;
				this.cksiteAdd = cksiteAdd;
				this.newAdress = newAdress;
				this.ckadImgSz = ckadImgSz;
				break;
			}
		}

		return transListMapToXml(list, null, startTag);
	}

	public String transListToXml(List list, PaginationInfo paginationInfo,
			String startTag) {
		return transListMapToXml(list, paginationInfo, startTag);
	}

	/**
	 * Shared by every list overload: the list element gets optional pagination and option
	 * attributes, then one child entry per element. A null or empty list gives the no-data error
	 * XML instead of an empty list element.
	 */
	private String transListMapToXml(List list, PaginationInfo paginationInfo,
			String startTag) {
		String xml = "";

		String itemsTag = CmmnTransformHelper.LISTTAG;
		if (startTag != null && startTag.length() > 0) {
			itemsTag = startTag;
		}

		try {
			if (list == null || list.isEmpty()) {
				return CmmnTransformHelper.getErrorXML(Constants.NO_DATA_ERR);
			}

			if (dom == null) {
				return CmmnTransformHelper.getErrorXML(Constants.XML_PARSER_ERR);
			}

			Element root = dom.createElement(CmmnTransformHelper.ROOTTAG);
			dom.appendChild(root);
			Element eRoot = dom.getDocumentElement();

			// 1. set result code
			if (setResultCodeXML(eRoot) > 0) {
				return CmmnTransformHelper.getErrorXML(Constants.XML_PARSER_ERR);
			}

			// 2. set pagination info
			Element elItems = dom.createElement(itemsTag);

			// The three PaginationInfo values are written as decimal strings on the list element
			// itself.
			if (paginationInfo != null) {
				elItems.setAttribute("totalrecordcount",
						String.valueOf(paginationInfo.getTotalRecordCount()));
				elItems.setAttribute("currentpageno",
						String.valueOf(paginationInfo.getCurrentPageNo()));
				elItems.setAttribute("totalpagecount",
						String.valueOf(paginationInfo.getTotalPageCount()));
			}

			// s1a and s2b are always "0"; the other seven come from the arguments stored by the
			// nine-argument transListToXml.
			if (theMethodCaller) {
				elItems.setAttribute("s1a", "0");
				elItems.setAttribute("s2b", "0");
				elItems.setAttribute("s3c", ckadImgSz);
				elItems.setAttribute("s4imgurl", typeImgUrl);
				elItems.setAttribute("s5videosize", mediaSize);
				elItems.setAttribute("s6imgvar", chImgVarInfo);
				elItems.setAttribute("s7imgadd", ckimgSzCt);
				elItems.setAttribute("s8siteadd", cksiteAdd);
				elItems.setAttribute("s9newadress", newAdress);
			}

			// 2. get map list data
			CmmnTransVOMap mapData = getTransMapFromList(list, itemsTag);

			// 4. add map elements to add element list
			mapData.getElementFromListMap(dom, elItems, itemsTag);
			eRoot.appendChild(elItems);

			// 5. add parameters
			if (paramsMap != null && paramsMap.getParamsCount() > 0) {
				paramsMap.setParamsElement(dom, eRoot, isEscaping);
			}

			// 6. set output(XML transform) and return
			StringWriter sw = new StringWriter();
			Transformer transformer = TransformerFactory.newInstance()
					.newTransformer();

			transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");

			transformer.transform(new DOMSource(dom), new StreamResult(sw));
			xml = sw.getBuffer().toString();

		} catch (TransformerConfigurationException tce) {
			LogUtil.trace(true, tce.getMessage());
			xml = CmmnTransformHelper.getErrorXML(Constants.XML_PARSER_ERR);

		} catch (Exception e) {
			LogUtil.trace(true, e.getMessage());
			xml = CmmnTransformHelper.getErrorXML(Constants.XML_PARSER_ERR);
		}

		return xml;
	}

	/**
	 * Only Map input is converted; null or any other object gives an empty map. Each value becomes
	 * its string form, null becoming "", e.g. {code=7, name=null} gives code="7" and name="". Any
	 * failure, such as a non-String key failing the cast, is rethrown wrapped in Exception.
	 */
	public CmmnTransVOMap getTransMapFromMap(Object vo) throws Exception {
		CmmnTransVOMap mapVO = new CmmnTransVOMap(isEscaping);
		try {

			if (vo != null) {
				if (vo instanceof Map) {
					Map<String, Object> mapEach = (Map) vo;
					String key = "";
					String value = "";
					Iterator eachKeyIterator = mapEach.keySet().iterator();
					while (eachKeyIterator.hasNext()) {
						key = (String) eachKeyIterator.next();
						// The map is looked up twice per key; the concatenation turns any non-null
						// value into its toString text.
						value = (mapEach.get(key) == null) ? "" : ""
								+ mapEach.get(key);

						LogUtil.trace(false, ">>>> each Map }}}}}}}} key : " + key + " / value : " + value);

						mapVO.add(key, value);
					}
				}
			}

		} catch (Exception e) {
			mapVO = null;
			throw new Exception(e);
		}

		return mapVO;
	}

	/**
	 * Reads only fields and methods declared by the vo's own class, not inherited ones, and pairs
	 * each field with a method named "get" plus the field name, ignoring case; fields without such
	 * a getter are left out. A null vo throws NullPointerException at getClass before the try, so
	 * it leaves this method unwrapped.
	 */
	public CmmnTransVOMap getTransMapFromObject(Object vo) throws Exception {
		CmmnTransVOMap mapVO = new CmmnTransVOMap(isEscaping);
		Field[] fs = vo.getClass().getDeclaredFields();
		Method[] methods = vo.getClass().getDeclaredMethods();
		String strErrMsg = "";

		try {

			for (int i = 0; i < fs.length; i++) {
				String fieldName = fs[i].getName();
				String fieldType = fs[i].getType().getName();

				LogUtil.trace(false, "------> fieldName :" + fieldName + " / type :" + fieldType);

				String val = "";

				strErrMsg = "";
				for (int j = 0; j < methods.length; j++) {
					Method method = methods[j];

					if (method.getName().equalsIgnoreCase("get" + fieldName)) {

						Object[] params = {};

						// Only a field declared exactly as java.util.List takes this branch; its
						// items are converted with the field name as both list name and filter
						// key, so addFilter("photos", cols) trims each nested item of a photos
						// field. A null list adds nothing, and unlike the scalar branch the method
						// loop goes on.
						if (fieldType
								.equalsIgnoreCase("java.util.List")) {
							List subList = (List) method.invoke(vo, params);
							if (subList != null) {
								CmmnTransVOMap mapList = getTransMapFromList(
										subList, fieldName, fieldName);
								mapVO.add(fieldName, mapList);
							}

						} else {
							// The getter is invoked twice, once for the null test and once for the
							// value; null becomes "", anything else its toString text.
							val = ""
									+ ((method.invoke(vo, params) == null) ? ""
											: method.invoke(vo, params));
							LogUtil.trace(false, "========------> field value :" + val);

							mapVO.add(fieldName, val);
							// A scalar field stops at its first matching getter.
							break;
						}

					}

				}
			}

		} catch (IllegalAccessException e) {
			strErrMsg = " Method can not be accessed." + e.getMessage();

		} catch (IllegalArgumentException e) {
			strErrMsg = " Transfer factor of the method was wrong." + e.getMessage();

		} catch (InvocationTargetException e) {
			strErrMsg = " Method failed to execute.";

		} catch (NullPointerException e) {
			strErrMsg = e.getMessage();

		} catch (Exception e) {
			strErrMsg = e.getMessage();
		}

		// errMsg 가 있다면 exception 발생
		if (strErrMsg.length() > 0) {
			// Any reflection failure discards the partial map and surfaces as a plain Exception
			// with the collected message; the InvocationTargetException case keeps only its fixed
			// text.
			throw new Exception(strErrMsg);
		}

		return mapVO;
	}

	public CmmnTransVOMap getTransMapFromList(List list, String listName)
			throws Exception {
		return getTransMapFromList(list, listName, null);
	}

	public CmmnTransVOMap getTransMapFromList(List list, String listName,
			String filterKey) throws Exception {
		// Each element is stored under "item" plus its index, so a two-element list yields item0
		// and item1.
		CmmnTransVOMap mapList = new CmmnTransVOMap(listName, true, isEscaping);

		for (int i = 0; i < list.size(); i++) {
			LogUtil.trace(false, "<<" + i + ">> list item");

			// 1. index 한 개의 vo or map 를 map 데이터로 변환
			Object vo = list.get(i);
			CmmnTransVOMap item = null;
			// Maps are converted by key, everything else by getters, including null elements,
			// which then throw inside getTransMapFromObject.
			if (vo != null && vo instanceof Map) {
				item = getTransMapFromMap(vo);
			} else {
				item = getTransMapFromObject(vo);
			}

			// 2. filter 설정 테이터로 merge
			CmmnTransVOMap destItem = null;
			// A null filterKey, as passed by the list transform, resolves to the root filter
			// inside FilterMap, so the root filter trims every top-level item.
			if (filterList.getFilter(filterKey) != null) {
				destItem = getFilterResultMap(filterKey, item);
			} else {
				destItem = item;
			}

			// 3. index item list 에 셋업
			mapList.add("item" + i, destItem);
		}

		return mapList;
	}

	public CmmnTransVOMap getFilterResultMap(String filterKey,
			CmmnTransVOMap srcMap) throws Exception {
		// Keeps only the listed columns for which srcMap.get returns non-null, e.g. filter [title,
		// date] on {title, count} gives {title}. With no filter for the key, srcMap itself is
		// returned.
		List<String> filter = filterList.getFilter(filterKey);
		if (filter == null) {
			return srcMap;
		}

		CmmnTransVOMap map = new CmmnTransVOMap(isEscaping);

		try {

			for (int i = 0; i < filter.size(); i++) {
				String colName = filter.get(i);
				Object findObj = srcMap.get(colName);
				if (findObj != null) {
					// add vo and sub list
					map.add(colName, findObj);
				}
			}

		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}

		return map;
	}

	/**
	 * Produces a success-only document: the root with a result element whose code is
	 * Constants.SUCCESS and whose description is empty, with no data.
	 */
	public String getResultCodeXML() {
		String xml = "";
		try {
			if (dom == null) {
				return CmmnTransformHelper.getErrorXML(Constants.XML_PARSER_ERR);
			}

			Element root = dom.createElement(CmmnTransformHelper.ROOTTAG);
			dom.appendChild(root);
			Element eRoot = dom.getDocumentElement();

			if (setResultCodeXML(dom, eRoot, "", Constants.SUCCESS) > 0) {
				return CmmnTransformHelper.getErrorXML(Constants.XML_PARSER_ERR);
			}

			StringWriter sw = new StringWriter();
			// XML transform and return
			Transformer transformer = TransformerFactory.newInstance()
					.newTransformer();

			transformer.setOutputProperty(OutputKeys.ENCODING, this.encoding);
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(dom), new StreamResult(sw));
			xml = sw.getBuffer().toString();

		} catch (TransformerConfigurationException tce) {
			LogUtil.trace(true, tce.getMessage());
			xml = CmmnTransformHelper.getErrorXML(Constants.XML_PARSER_ERR);

		} catch (Exception e) {
			LogUtil.trace(true, e.getMessage());
			xml = CmmnTransformHelper.getErrorXML(Constants.XML_PARSER_ERR);
		}

		return xml;
	}

	/**
	 * The transform methods call this before adding data, so result is the first child of the
	 * root.
	 */
	public int setResultCodeXML(Element eRoot) {
		return setResultCodeXML(this.dom, eRoot, "", Constants.SUCCESS);
	}

	/**
	 * Returns Constants.SUCCESS or Constants.XML_PARSER_ERR, and callers treat any value above
	 * zero as failure. The result element holds result_code with errCode in decimal and
	 * result_desc with errDesc.
	 */
	public static int setResultCodeXML(Document dom, Element eRoot,
			String errDesc, int errCode) {
		int nRet = Constants.SUCCESS;

		try {
			// 1. result code and description add
			if (dom == null) {
				return Constants.XML_PARSER_ERR;
			}

			Element eResult = dom.createElement("result");

			Element elCd = dom.createElement("result_code");
			Text eCdTxt = dom.createTextNode(Integer.toString(errCode));
			elCd.appendChild(eCdTxt);

			Element elDesc = dom.createElement("result_desc");
			Text eDescTxt = dom.createTextNode(errDesc);
			elDesc.appendChild(eDescTxt);

			eResult.appendChild(elCd);
			eResult.appendChild(elDesc);

			eRoot.appendChild(eResult);

		} catch (Exception e) {
			LogUtil.trace(true, e.getMessage());
			nRet = Constants.XML_PARSER_ERR;
		}

		return nRet;
	}

	public static String getErrorXML(int nErr, Exception e) {
		return getErrorXML(nErr, e, "UTF-8");
	}

	public static String getErrorXML(int nErr, Exception e, String encoding) {
		String errDesc = "";
		int errCd = nErr;

		// Database exceptions keep no description, so getErrorDesc later supplies the default text
		// for their code; business and unknown exceptions keep their own message, and only the
		// unknown case keeps the code passed in.
		if (e instanceof DataAccessException) {
			LogUtil.trace(false, "--->>> DataAccessException Exception :" + e.getMessage());
			errCd = Constants.DATABASE_ACCESS_ERR;

		} else if (e instanceof TransactionException) {
			LogUtil.trace(false, "--->>> TransactionException Exception : " + e.getMessage());
			errCd = Constants.DATABASE_TRANSACTION_ERR;

		} else if (e instanceof EgovBizException) {
			LogUtil.trace(false, "--->>> EgovBizException Exception : " + e.getMessage());
			errCd = Constants.BIZ_PROCESS_ERR;
			errDesc = e.getMessage();

		} else {
			LogUtil.trace(false, "--->>> unknown Exception : " + e.getMessage());
			errDesc = e.getMessage();
		}

		return getErrorXML(errCd, errDesc, encoding);
	}

	public static String getErrorXML(int nErr) {
		return getErrorXML(nErr, "", "UTF-8");
	}

	public static String getErrorXML(int nErr, String errDesc) {
		return getErrorXML(nErr, errDesc, "UTF-8");
	}

	/**
	 * Builds a fresh document independent of any instance, so it still works after an instance's
	 * init failed. A SUCCESS code returns an empty string rather than XML.
	 */
	public static String getErrorXML(int nErr, String errDesc, String encoding) {
		String xml = "";
		String err = errDesc;

		if (nErr == Constants.SUCCESS) {
			return "";
		}

		DocumentBuilderFactory domBF = null;
		DocumentBuilder builder = null;
		Document document = null;

		try {
			domBF = DocumentBuilderFactory.newInstance();
			builder = domBF.newDocumentBuilder();
			document = builder.newDocument();

			Element root = document.createElement(CmmnTransformHelper.ROOTTAG);
			document.appendChild(root);
			Element eRoot = document.getDocumentElement();

			// 1. result code and description add
			err = getErrorDesc(nErr, errDesc);
			// err now holds the final description, used in the document and in each fallback
			// below.
			if (setResultCodeXML(document, eRoot, err, nErr) > 0) {
				return getDummyErrXml(nErr, err, encoding);
			}

			// 2. set output(XML transform) and return
			StringWriter sw = new StringWriter();
			Transformer transformer = TransformerFactory.newInstance()
					.newTransformer();

			transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");

			transformer.transform(new DOMSource(document), new StreamResult(sw));
			xml = sw.getBuffer().toString();

			LogUtil.trace(false, xml);

		} catch (TransformerConfigurationException tce) {
			LogUtil.trace(true, tce.getMessage());
			xml = getDummyErrXml(Constants.XML_PARSER_ERR, err, encoding);

		} catch (ParserConfigurationException pe) {
			LogUtil.trace(true, pe.getMessage());
			xml = getDummyErrXml(Constants.XML_PARSER_ERR, err, encoding);

		} catch (Exception e) {
			LogUtil.trace(true, e.getMessage());
			// Unexpected failures are reported as UNKNOWN_ERR instead of nErr; the fallback keeps
			// the description already built for nErr, since getErrorDesc leaves a non-empty text
			// unchanged.
			xml = getDummyErrXml(Constants.UNKNOWN_ERR, err, encoding);
		}

		return xml;
	}

	/**
	 * Builds the same structure as setResultCodeXML by plain string concatenation, with no parser
	 * or transformer, and serves as the last fallback of getErrorXML.
	 */
	public static String getDummyErrXml(int nErr, String errDesc,
	        String encoding) {
		String xml = "<?xml version=\"1.0\" encoding=\"" + encoding + "\" ?>";
		xml += "<tcpor>";
		xml += "<result>";
		xml += "<result_code>" + nErr + "</result_code>";
		xml += "<result_desc>";
		xml += getErrorDesc(nErr, errDesc);
		xml += "</result_desc>";
		xml += "</result>";
		xml += "</tcpor>";

		return xml;
	}

	/**
	 * Returns err unchanged when it is non-empty; only an empty or null err is replaced by the
	 * default text for the code. Codes outside 1 to 8 get the generic parser message.
	 */
	public static String getErrorDesc(int nErr, String err) {
		// A null description is treated like an empty one, so it also gets the default text.
		String errDesc = (err != null) ? err : "";

		switch (nErr) {
		case Constants.UNKNOWN_ERR:
			if (errDesc.length() == 0) {
				errDesc = "알 수 없는 문제가 발생하였습니다.";
			}
			break;

		case Constants.NO_DATA_ERR:
			if (errDesc.length() == 0) {
				errDesc = "데이터가 없습니다.";
			}
			break;

		case Constants.INVALID_PARAM_ERR:
			if (errDesc.length() == 0) {
				errDesc = "잘못된 전달인자입니다.";
			}
			break;

		case Constants.XML_PARSER_ERR:
			if (errDesc.length() == 0) {
				errDesc = "XML parser error!";
			}
			break;

		case Constants.DATABASE_ACCESS_ERR:
			if (errDesc.length() == 0) {
				errDesc = "데이터베이스 처리에 문제가 발생하였습니다.";
			}
			break;

		case Constants.DATABASE_TRANSACTION_ERR:
			if (errDesc.length() == 0) {
				errDesc = "데이터 등록/수정/삭제에 문제가 발생하였습니다.";
			}
			break;

		case Constants.BIZ_PROCESS_ERR:
			if (errDesc.length() == 0) {
				errDesc = "업무 처리에 문제가 발생하였습니다.";
			}
			break;

		case Constants.ALREADY_EXISTED_ERR:
			if (errDesc.length() == 0) {
				errDesc = "이미 존재하는 데이터 입니다.";
			}
			break;

		default:
			if (errDesc.length() == 0) {
				errDesc = "xml paser error";
			}
			break;
		}

		return errDesc;
	}

	// ===================================================================
	// FilterMap class
	// ===================================================================
	class FilterMap {
		/**
		 * Stands in for an empty or null filter key; a filter registered under this literal name
		 * is the same entry as the root filter.
		 */
		public static final String ROOTFILTER = "_F_Root_";

		/**
		 * A put with an existing key replaces the earlier column list.
		 */
		private final LinkedHashMap<String, List<String>> mapFilter = new LinkedHashMap<String, List<String>>();

		public FilterMap() {

		}

		public void addFilter(String key, List<String> filter) {
			if (key == null || key.length() == 0) {
				key = ROOTFILTER;
			}

			mapFilter.put(key, filter);
		}

		public List<String> getFilter(String key) {
			if (key == null || key.length() == 0) {
				key = ROOTFILTER;
			}

			return mapFilter.get(key);
		}

		public int getFilterCount() {
			return mapFilter.size();
		}
	}

	// ===================================================================
	// ParamsMap class
	// ===================================================================
	class ParamsMap {
		/**
		 * HashMap, so params are written in hash order rather than addParam order, and a repeated
		 * key keeps only its last value.
		 */
		private HashMap<String, String> mapParams = null;

		public ParamsMap() {

		}

		public int getParamsCount() {
			if (mapParams == null) {
				return 0;
			}

			return mapParams.size();
		}

		public void addParam(String key, String value) {
			if (mapParams == null) {
				mapParams = new HashMap<String, String>();
			}
			mapParams.put(key, value);
		}

		public String getParam(String key) {
			if (mapParams == null) {
				return null;
			}

			return mapParams.get(key);
		}

		/**
		 * Writes each param as a child element named by its key under a params element appended to
		 * elRoot. A key that is not a valid XML name makes createElement throw, which ends in the
		 * "fail create parameter element!" exception.
		 */
		public int setParamsElement(Document dom, Element elRoot,
				boolean isEscaping) throws Exception {
			int nReturn = Constants.SUCCESS;

			if (getParamsCount() == 0) {
				// 데이터 없음
				return nReturn;
			}

			if (dom == null) {
				return Constants.XML_PARSER_ERR;
			}

			int nCount = 0;

			try {
				// 1. create params element
				Element elParams = dom.createElement("params");

				String key = "";
				String value = "";
				String tempVal = "";
				Iterator eachKeyIterator = mapParams.keySet().iterator();

				while (eachKeyIterator.hasNext()) {
					key = (String) eachKeyIterator.next();

					tempVal = mapParams.get(key);
					value = (tempVal != null) ? tempVal : "";

					if (value != null) {
						Element elKey = dom.createElement(key);
						// Escaping runs on the null-replaced value; otherwise the value as stored
						// is used.
						if (isEscaping) {
							value = StringUtil.escapingTagString(value);
						} else {
							value = tempVal;
						}

						Text txtVal = dom.createTextNode(value);
						elKey.appendChild(txtVal);
						elParams.appendChild(elKey);

						nCount++;
					}
				}

				// The params element is attached only when at least one child was written.
				if (nCount > 0) {
					elRoot.appendChild(elParams);
				}

			} catch (Exception e) {
				nReturn = Constants.XML_PARSER_ERR;
				LogUtil.trace(true, e.getMessage());
			}

			if (nReturn != Constants.SUCCESS) {
				throw new Exception("fail create parameter element!");
			}

			return nReturn;
		}
	}

}
