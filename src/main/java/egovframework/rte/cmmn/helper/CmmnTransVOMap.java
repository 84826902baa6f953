package egovframework.rte.cmmn.helper;

import egovframework.rte.cmmn.util.Constants;
import egovframework.rte.cmmn.util.LogUtil;
import egovframework.rte.cmmn.util.StringUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.xml.transform.TransformerConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * VO 정보를 XML 문서로 만들기 위한 중간 저장 Map <br/>
 */
public class CmmnTransVOMap { 
	//===========================================================================
	// PRIVATE, PACKAGE, PROTECTED
	//===========================================================================
	private String name;
	/**
	 * LinkedHashMap keeps insertion order, so elements are written in the order items were added.
	 */
	private LinkedHashMap<String, Object> mapVO;
	
	//===========================================================================
	// PUBLIC
	//===========================================================================
	public boolean isList;

	/**
	 * Escaping applies only to this map's own String values; a nested list's items use their own
	 * flag.
	 */
	private boolean isEscaping;
	
	//===========================================================================
	// CONSTRUCTOR, OVERRIDE, INTERFACE
	//===========================================================================
	/**
	 * 이 메소드는 CmnTransVOMap 인스턴스를 만들 때 사용됩니다. <br/>
	 */
	public CmmnTransVOMap() {
		// List 타입이 아니며 escaping 을 적용하지 않음
		this.init(false, "", false);
	}
	
	/**
	 * 이 메소드는 CmnTransVOMap 인스턴스를 만들 때 사용됩니다. <br/>
	 * @param[in] true: escaping 적용 <br/> false: escaping 미적용 <br/>
	 */
	public CmmnTransVOMap(boolean isEscaping) {
		// List 타입이 아님
		this.init(isEscaping, this.name, this.isList);
	}

	/**
	 * 이 메소드는 CmnTransVOMap 인스턴스를 만들 때 사용됩니다. <br/>
	 * @param [in] name 인스턴스를 설명하는 이름 <br/>
	 */
	public CmmnTransVOMap(String name, boolean isList) {
		// escaping 을 사용하지 않음
		this.init(false, name, isList);
	}
	
	/**
	 * 이 메소드는 CmnTransVOMap 인스턴스를 만들 때 사용됩니다. <br/>
	 * @param[in] true: escaping 적용 <br/> false: escaping 미적용 <br/>
	 * @param[in] name 인스턴스를 설명하는 이름 <br/>
	 */
	public CmmnTransVOMap(String name, boolean isList, boolean isEscaping) {
		this.init(isEscaping, name, isList);
	}

	/**
	 * 이 메소드는 CmnTransVOMap 인스턴스를 초기화할 때 사용됩니다. <br/>
	 * @param[in] true: escaping 사용 <br/> false: escaping 미사용 <br/>
	 * @param[in] name 인스턴스를 설명하는 이름 <br/>
	 */
	private void init(boolean isEscaping, String name, boolean isList) {
		this.name = name;
		this.isList = isList;		
		this.isEscaping = isEscaping;
		mapVO = new LinkedHashMap<String, Object>();
	}

	//===========================================================================
	// 접근 메소드 (GETTER/SETTER)
	//===========================================================================
	/**
	 * 이 메소드는 mapVO항목을 추가할 때 사용됩니다. <br/>
	 * 추가하려는 항목과 동일한 명이 있다면 기존 값을 추가하려는 값으로 대체합니다. <br/>
	 * 
	 * @param [in] 추가할 항목명
	 * @param [in] 추가할 항목 값 <br/>
	 * @throws Exception : key 값이 NULL이거나 value 값이 NULL일 때 발생 <br/>
	 */
	public void add(String key, Object value) throws Exception {
		// A null or empty key is rejected, since each key becomes an element name.
		if(key == null || key.length() == 0)
		{
			throw new Exception("key name is empty");
		}
		
		// Null values are refused, so get returning null always means the key is absent.
		if(value == null)
		{
			throw new Exception("value is null");
		}
		
		// A repeated key replaces the value but keeps its first position in the order.
		mapVO.put(key, value);		
	}

	/**
	 * 이 메소드는 저장된 항목을 반환할 때 사용됩니다. <br/>
	 * 
	 * @param [in] key : 찾고자 하는 항목명 <br/>
	 * @return key와 매핑되어 있는 value 값, key 값이 없을 때는 null 반환 <br/>
	 */
	public Object get(String key) throws Exception {
		return mapVO.get(key);
	}

	/**
	 * 이 메소드는 CmmnTransVOMap의 이름을 반환할 때 사용됩니다. <br/>
	 * 
	 * @return CmmnTransVOMap 인스턴스의 이름 <br/>
	 */
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * mapVO 안의 저장된 항목이 몇 개 인지 알고 싶을 때 사용한다. 
	 * @return mapVO의 총 객수
	 */
	public int getObjectCount()
	{
		return mapVO.size();
	}

	/**
	 * 저장된 항목들을 Element로 만들어 부모 Element에 추가한다. <br/>
	 *
	 * @param dom : Element를 만들 문서
	 * @param elParent : 부모 Element
	 * @return 성공 시 0
	 * @throws Exception : Element 생성에 실패했을 때
	 */
	public int getElementFromMap(Document dom, Element elParent) throws Exception
	{
		// Any failure is turned into an exception, so a returned value is always SUCCESS.
		int nReturn = Constants.SUCCESS;

		try
		{
			String key = "";
			String value = "";
			Element elKey;
			Text txtVal;

			// Each key becomes a tag name and must be a legal XML name, or createElement throws
			// and the whole call fails.
			for ( Iterator eachKeyIterator = mapVO.keySet().iterator(); eachKeyIterator.hasNext()  ; ) { 
				key = (String)eachKeyIterator.next();
				// A value must be a CmmnTransVOMap or a String; anything else fails the String
				// cast and ends in the exception below.
				Object object = get(key);
								
				// 자식이 리스트면 한번 더 저장한다.
				if(object instanceof CmmnTransVOMap)
				{
					CmmnTransVOMap map = (CmmnTransVOMap)object;
					
					// A child map with isList false adds no element at all.
					if(map.isList)
					{
						// The child's name becomes the list tag, so a list map needs a non-null
						// XML name.
						Element elList = dom.createElement(map.getName());

						if(map.getElementFromListMap(dom, elList, map.getName()) != Constants.SUCCESS)
						{
							throw new Exception("fail to extract list element!");
						}
						elParent.appendChild(elList);
					}
				} 
				else
				{
					// 자식이 값일 때
					String tempVal = (String)object;
					// 2. 논리명 Element 객체를 만듭니다. 단, 태그명은 논리명으로,
					// 아래는 한 필드에 대한 레벨에서 Element 화. 예) <PERNUM> [...] </PERNUM>
					elKey = dom.createElement(key);
					
					// 2. tag 시애 기호 escaping.					
					if(isEscaping)
					{
						value = StringUtil.escapingTagString(tempVal);
					}
					else
					{
						value = tempVal;
					}
					
					// 3. 논리명 Element 객체 안에 들어 가야 하는 값의 Text Node 객체를 만듭니다.
					// 이 것이 앞단의 요소 두 개를 끈끈하게 연결 해 주는 것임
					txtVal = dom.createTextNode(value);
					// 4. Element-Text 연결 고리를 만듭니다!
					// dom 객체 측면에서 보면 파라메터 한개 씩 쌓이는 것이나, 사용자 눈 에서 보면, 한 논리명(VO변수 명) 안에
					// VO변수 값이 들어가
					// 도식 화 하면 < 논리명 > VO변수 값 </ 논리명 >
					elKey.appendChild(txtVal);

					elParent.appendChild(elKey);
				}
			} 
		}
		catch(TransformerConfigurationException tce)
		{
			// Every failure, whatever its type, becomes XML_PARSER_ERR and is rethrown below as
			// one generic exception without the original cause.
			nReturn = Constants.XML_PARSER_ERR;
			LogUtil.trace(false, tce.getMessage());
		}
		catch(Exception e)
		{
			nReturn = Constants.XML_PARSER_ERR;
			LogUtil.trace(false, e.getMessage());
		}

		if(nReturn != Constants.SUCCESS)
		{
			throw new Exception("failed to create xml element.");
		}

		return nReturn;
	}
	
	/**
	 * 저장된 목록 항목들을 "부모명Item" Element로 만들어 부모 Element에 추가한다. <br/>
	 *
	 * @param dom : Element를 만들 문서
	 * @param elParent : 부모 Element
	 * @param parentName : 항목 Element 이름의 앞부분
	 * @return 성공 시 0
	 * @throws Exception : Element 생성에 실패했을 때
	 */
	public int getElementFromListMap(Document dom, Element elParent, String parentName) throws Exception
	{
		int nReturn = Constants.SUCCESS;

		try
		{
			String key = "";

		
			for ( Iterator eachKeyIterator = mapVO.keySet().iterator(); eachKeyIterator.hasNext()  ; ) { 
				key = (String)eachKeyIterator.next();
				Object object = get(key);
				
				// Entries that are not maps are skipped, and item keys never appear in the output.
				if(object instanceof CmmnTransVOMap)
				{
					CmmnTransVOMap mapItem = (CmmnTransVOMap)object;
					
					// Items are named after the parent, e.g. parentName "room" gives "roomItem"
					// for every item.
					Element elItem = dom.createElement(parentName + "Item");

					// Each item is written by getElementFromMap, so its own list children nest
					// further.
					if(mapItem.getElementFromMap(dom, elItem) != Constants.SUCCESS)
					{
						throw new Exception("failed to create xml element on list.");
					}
					
					elParent.appendChild(elItem);
				}
			}
		}
		catch(TransformerConfigurationException tce)
		{
			nReturn = Constants.XML_PARSER_ERR;
			LogUtil.trace(false, tce.getMessage());
		}
		catch(Exception e)
		{
			nReturn = Constants.XML_PARSER_ERR;
			LogUtil.trace(false, e.getMessage());
		}

		if(nReturn != Constants.SUCCESS)
		{
			throw new Exception("failed to create xml element.");
		}

		return nReturn;
	}	
}
