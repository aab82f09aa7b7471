/*
 * Builds and reads tag-length-value QR payload strings in which each field is a two-digit tag, a
 * two-digit length and the value, with tags 26, 62, 64 and 80 holding nested lists of such fields.
 * Field values live in the static messageValues map, keyed by tag, with composite tags mapping to
 * sorted sub-maps. Constructors seed defaults through initMappingFields, and set or setValue
 * change entries. getMessagePayload walks the map in key order to build the string and appends tag
 * 63 with a CRC over everything before it, while parsePayload goes the other way and replaces
 * messageValues with the fields read from a string. mappingFields holds TYPE and LENGHT properties
 * that formatValue uses to filter and cut values.
 */
package com.bm.sc.bebasbayar.handler;

import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class QRISO
{
	/**
	 * Sub-tag 00 inside a composite field; the constructors store the GUID constant under it.
	 */
	public final static String GLOBAL_TEMPLATE_ID_GUID = "00";
	
	public final static String ID_PAYLOAD_FORMAT = "00";
	public final static String ID_POI_METHOD = "01";
	public final static String POI_METHOD_STATIC = "11";
	public final static String POI_METHOD_DYNAMIC = "12";
	public final static String ID_MERCHANT_INFORMATION = "26";
	public final static String BOT_ID_MERCHANT_PHONE_NUMBER = "01";
	public final static String BOT_ID_MERCHANT_TAX_ID = "02";
	public final static String BOT_ID_MERCHANT_EWALLET_ID = "03"; 
	
	public final static String ID_MCC = "52";
	public final static String ID_TRANSACTION_CURRENCY = "53";
	public final static String ID_TRANSACTION_AMOUNT = "54";
	public final static String ID_TRANSACTION_TIP = "55";
	public final static String ID_TRANSACTION_TIP_FIX = "56";
	public final static String ID_TRANSACTION_TIP_RATE = "57";
	public final static String ID_COUNTRY_CODE = "58";
	
	public final static String ID_MERCHANT_NAME = "59";
	public final static String ID_MERCHANT_CITY = "60";
	public final static String ID_MERCHANT_POSTAL_CODE = "61";
	
	public final static String ID_ADD_DATA = "62";
	public final static String ID_ADD_DATA_BILL_NUM = "01"; 
	public final static String ID_ADD_DATA_NO_HP = "02";
	
	
	public final static String ID_LANGUAGE_DATA = "64";
	public final static String ID_LANGUAGE_DATA_LOCAL = "00";
	public final static String ID_LANGUAGE_DATA_MERCHANT_NAME = "01";
	public final static String ID_LANGUAGE_DATA_MERCHANT_CITY = "02";

	public final static String ID_BEBASBAYAR_DATA = "80";
	public final static String ID_DATA_PAYLOAD_BB = "01";
	
	public final static String ID_CRC = "63";
	
	public final static String PAYLOAD_FORMAT_EMV_QRCPS_MERCHANT_PRESENTED_MODE = "01";
	public final static String TRANSACTION_CURRENCY_ID = "360";
	public final static String COUNTRY_CODE_ID = "ID";
	
	/**
	 * Length of the CRC value, written into the text the checksum covers before the checksum
	 * itself is known.
	 */
	public final static String CRC_LENGTH = "04";
	
	public final static String GUID_BBPAY = "BEBASBAYAR";
	public final static String MCC_BEBASBAYAR = "1200";

	/**
	 * Tags whose values are themselves field lists; parse expands them into sub-maps when it meets
	 * them at top level, and getMessagePayload re-encodes their sub-maps.
	 */
	public final static String[] compositeIds = {ID_ADD_DATA,ID_LANGUAGE_DATA,ID_MERCHANT_INFORMATION,ID_BEBASBAYAR_DATA};
	
	/**
	 * Seeds only the defaults from initMappingFields, giving a static (11) payload.
	 */
	public QRISO() 
	{ 
		initMappingFields();
	}
	
	/**
	 * Adds merchant information tag 26 holding sub-tags 00 = GUID and 03 = merchantId; a null or
	 * empty id leaves only the defaults. With id 12345 the encoded field is 2623 followed by
	 * 0010BEBASBAYAR and 030512345, which is 23 characters in all.
	 */
	public QRISO(String merchantId) 
	{
		initMappingFields();
		if (!Var.toString(merchantId, "").equals(""))
		{
			Map<String ,String> map = new TreeMap<String ,String>();
			
			// push data GUID
			map.put(GLOBAL_TEMPLATE_ID_GUID, GUID_BBPAY);
		
			// push merchant id 
			map.put(BOT_ID_MERCHANT_EWALLET_ID, merchantId);
			setValue(ID_MERCHANT_INFORMATION, map);
		}
	}
	
	/**
	 * A positive tipAmount stores its text under tag 54 and switches the point-of-initiation
	 * method to 12. A non-empty merchantId also switches to 12 and adds tag 26 as in the
	 * one-argument constructor. tipAmount must not be null, since it is unboxed for the
	 * comparison.
	 */
	public QRISO(String merchantId, Double tipAmount) 
	{
		initMappingFields();
		if (tipAmount > 0.0) {
			setValue(ID_POI_METHOD, POI_METHOD_DYNAMIC);
			setValue(ID_TRANSACTION_AMOUNT, Var.toString(tipAmount,""));
		}
		
		if (!Var.toString(merchantId, "").equals(""))
		{
			setValue(ID_POI_METHOD, POI_METHOD_DYNAMIC);
			Map<String ,String> map = new TreeMap<String ,String>();
			
			// push data GUID
			map.put(GLOBAL_TEMPLATE_ID_GUID, GUID_BBPAY);
		
			// push merchant id 
			map.put(BOT_ID_MERCHANT_EWALLET_ID, merchantId);
			setValue(ID_MERCHANT_INFORMATION, map);
		}
	}
	
	/**
	 * Both maps are static, so every instance shares one property table and one message; a new
	 * instance re-puts the default tags but leaves any other tag set earlier in place.
	 */
	public final static Map mappingFields = new HashMap(); 
	/**
	 * Keyed by two-digit tag; values are strings or, for composite tags, maps of sub-tag to
	 * string. getMessage and parsePayload replace it with a new TreeMap, whose key order sets the
	 * field order in the payload.
	 */
	public static Map messageValues = new TreeMap();
	
	/**
	 * Filters characters first and truncates second, so the length limit applies to the already
	 * filtered text; an exception in either step is printed and the value reached so far is
	 * returned.
	 */
	public final String formatValue(String fieldDataId,String fieldData)
	{
		try
		{
			fieldData = sanitizeValue(fieldData,fieldDataId);
			fieldData = truncateToLength(fieldData,fieldDataId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return fieldData;
	}
	
	public final String truncateToLength(String fieldData,String fieldDataId)
	{
		try 
		{
			Map<String ,Object> fieldProperties =  getMappingField(fieldDataId); 
			// The key is spelled LENGHT throughout, so this lookup must match initMappingFields.
			// For example, ABCDEF with LENGHT 4 becomes ABCD; a missing property or a shorter
			// value leaves it unchanged.
			if (fieldProperties.containsKey("LENGHT"))
			{
				int len = Var.toInt(fieldProperties.get("LENGHT"),0);
				if (fieldData.length() > len)
				{
					fieldData = fieldData.substring(0,len);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fieldData;
	}
	
	public final String sanitizeValue(String fieldData,String fieldDataId)
	{
		try 
		{
			Map<String ,Object> fieldProperties =  getMappingField(fieldDataId); 
			if (!fieldProperties.isEmpty())
			{
				if (fieldProperties.containsKey("TYPE"))
				{
					String type = Var.toString(fieldProperties.get("TYPE"),"");
					// Each type keeps only its character class: letters (A), letters and digits
					// (AN), those plus space and dot (ANS), letters with space and dot (AS),
					// digits (N), digits and dot (NS). Any other type, such as S, leaves the value
					// unfiltered.
					switch(type) 
					{ 
						case "A"  :
							fieldData = fieldData.replaceAll("[^a-zA-Z]*", "");  
							break; 
						case "AN"  :
							fieldData = fieldData.replaceAll("[^A-Za-z0-9]*", "");  
							break;
						case "ANS" :
							fieldData = fieldData.replaceAll("[^a-zA-Z0-9 .]*", ""); 
							break;
						case "AS" :
							fieldData = fieldData.replaceAll("[^a-zA-Z .]*", ""); 
							break;
						case "N" :
							fieldData = fieldData.replaceAll("[^0-9]*", ""); 
							break;
						case "NS" :
							fieldData = fieldData.replaceAll("[^0-9.]*", ""); 
							break;
					} 
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// fieldData must not be null: the trim runs outside the try, so a null value throws here.
		return fieldData.trim();
	}	
	
	public final void initMappingFields()
	{
		// One map object is reused for every rule: each block overwrites its TYPE, LENGHT and NAME
		// before passing it to setMappingField.
		Map<String ,Object> map = new HashMap<String ,Object>();
		
		map.put("TYPE", "N");
		map.put("LENGHT", 2);
		map.put("NAME", "ID_PAYLOAD_FORMAT");
		setMappingField(ID_PAYLOAD_FORMAT, map);
		
		map.put("TYPE", "N");
		map.put("LENGHT", 2);
		map.put("NAME", "ID_POI_METHOD");
		setMappingField(ID_POI_METHOD, map);
		
		map.put("TYPE", "ANS");
		map.put("LENGHT", 99);
		map.put("NAME", "ID_MERCHANT_INFORMATION");
		setMappingField(ID_MERCHANT_INFORMATION, map);
		
		map.put("TYPE", "N");
		map.put("LENGHT", 4);
		map.put("NAME", "ID_MCC");
		setMappingField(ID_MCC, map);
		
		map.put("TYPE", "N");
		map.put("LENGHT", 3);
		map.put("NAME", "ID_TRANSACTION_CURRENCY");
		setMappingField(ID_TRANSACTION_CURRENCY, map);
		
		map.put("TYPE", "NS");
		map.put("LENGHT", 13);
		map.put("NAME", "ID_TRANSACTION_AMOUNT");
		setMappingField(ID_TRANSACTION_AMOUNT, map);
	
		map.put("TYPE", "N");
		map.put("LENGHT", 2);
		map.put("NAME", "ID_TRANSACTION_TIP");
		setMappingField(ID_TRANSACTION_TIP, map);
		
		map.put("TYPE", "NS");
		map.put("LENGHT", 13);
		map.put("NAME", "ID_TRANSACTION_TIP_FIX");
		setMappingField(ID_TRANSACTION_TIP_FIX, map);
		
		map.put("TYPE", "NS");
		map.put("LENGHT", 5);
		map.put("NAME", "ID_TRANSACTION_TIP_RATE");
		setMappingField(ID_TRANSACTION_TIP_RATE, map);
		
		map.put("TYPE", "A");
		map.put("LENGHT", 2);
		map.put("NAME", "ID_COUNTRY_CODE");
		setMappingField(ID_COUNTRY_CODE, map);
		
		map.put("TYPE", "AS");
		map.put("LENGHT", 25);
		map.put("NAME", "ID_MERCHANT_NAME");
		setMappingField(ID_MERCHANT_NAME, map);
		
		map.put("TYPE", "ANS");
		map.put("LENGHT", 15);
		map.put("NAME", "ID_MERCHANT_CITY");
		setMappingField(ID_MERCHANT_CITY, map);
		
		map.put("TYPE", "ANS");
		map.put("LENGHT", 10);
		map.put("NAME", "ID_MERCHANT_POSTAL_CODE");
		setMappingField(ID_MERCHANT_POSTAL_CODE, map);
		
		map.put("TYPE", "ANS");
		map.put("LENGHT", 99);
		map.put("NAME", "ID_ADD_DATA");
		setMappingField(ID_ADD_DATA, map);
		
		map.put("TYPE", "ANS");
		map.put("LENGHT", 99);
		map.put("NAME", "ID_LANGUAGE_DATA");
		setMappingField(ID_LANGUAGE_DATA, map);
		
		map.put("TYPE", "ANS");
		map.put("LENGHT", 99);
		map.put("NAME", "ID_BEBASBAYAR_DATA");
		setMappingField(ID_BEBASBAYAR_DATA, map);
		
		map.put("TYPE", "AN");
		map.put("LENGHT", 4);
		map.put("NAME", "ID_CRC");
		setMappingField(ID_CRC, map);
		
		
		// Sub-field rules go through the three-argument setMappingField, which stores them under
		// tag:composite and also under the bare sub-tag.
		map.put("TYPE", "ANS");
		map.put("LENGHT", 32);
		map.put("NAME", "ID_BEBASBAYAR_DATA.GLOBAL_TEMPLATE_ID_GUID");
		setMappingField(GLOBAL_TEMPLATE_ID_GUID,map,ID_BEBASBAYAR_DATA);
	
		map.put("TYPE", "ANS");
		map.put("LENGHT", 32);
		map.put("NAME", "ID_MERCHANT_INFORMATION.GLOBAL_TEMPLATE_ID_GUID");
		setMappingField(GLOBAL_TEMPLATE_ID_GUID,map,ID_MERCHANT_INFORMATION);
		
		map.put("TYPE", "ANS");
		map.put("LENGHT", 25);
		map.put("NAME", "ID_ADD_DATA.ID_ADD_DATA_BILL_NUM");
		setMappingField(ID_ADD_DATA_BILL_NUM,map,ID_ADD_DATA);
		
		map.put("TYPE", "ANS");
		map.put("LENGHT", 25);
		map.put("NAME", "ID_ADD_DATA.ID_ADD_DATA_NO_HP");
		setMappingField(ID_ADD_DATA_NO_HP,map,ID_ADD_DATA);
		
		map.put("TYPE", "ANS");
		map.put("LENGHT", 2);
		map.put("NAME", "ID_LANGUAGE_DATA.ID_LANGUAGE_DATA_LOCAL");
		setMappingField(ID_LANGUAGE_DATA_LOCAL,map,ID_LANGUAGE_DATA);
		
		map.put("TYPE", "ANS");
		map.put("LENGHT", 25);
		map.put("NAME", "ID_LANGUAGE_DATA.ID_LANGUAGE_DATA_MERCHANT_NAME");
		setMappingField(ID_LANGUAGE_DATA_MERCHANT_NAME,map,ID_LANGUAGE_DATA);
		
		map.put("TYPE", "ANS");
		map.put("LENGHT", 15);
		map.put("NAME", "ID_LANGUAGE_DATA.ID_LANGUAGE_DATA_MERCHANT_CITY");
		setMappingField(ID_LANGUAGE_DATA_MERCHANT_CITY,map,ID_LANGUAGE_DATA);
		
		map.put("TYPE", "S");
		map.put("LENGHT", 50);
		map.put("NAME", "ID_BEBASBAYAR_DATA.ID_DATA_PAYLOAD_BB");
		setMappingField(ID_DATA_PAYLOAD_BB,map,ID_BEBASBAYAR_DATA);
		
		map.put("TYPE", "ANS");
		map.put("LENGHT", 18);
		map.put("NAME", "ID_MERCHANT_INFORMATION.BOT_ID_MERCHANT_PHONE_NUMBER");
		setMappingField(BOT_ID_MERCHANT_PHONE_NUMBER,map,ID_MERCHANT_INFORMATION);
		
		map.put("TYPE", "ANS");
		map.put("LENGHT", 18);
		map.put("NAME", "ID_MERCHANT_INFORMATION.BOT_ID_MERCHANT_TAX_ID");
		setMappingField(BOT_ID_MERCHANT_TAX_ID,map,ID_MERCHANT_INFORMATION);
		
		map.put("TYPE", "ANS");
		map.put("LENGHT", 18);
		map.put("NAME", "ID_MERCHANT_INFORMATION.BOT_ID_MERCHANT_EWALLET_ID");
		setMappingField(BOT_ID_MERCHANT_EWALLET_ID,map,ID_MERCHANT_INFORMATION);
		
		// init default value
		setValue(ID_PAYLOAD_FORMAT, PAYLOAD_FORMAT_EMV_QRCPS_MERCHANT_PRESENTED_MODE);
		// Defaults for a static payload; a later set on tag 54, or the amount constructor, changes
		// tag 01 to 12.
		setValue(ID_POI_METHOD, POI_METHOD_STATIC);
		setValue(ID_COUNTRY_CODE, COUNTRY_CODE_ID);
		setValue(ID_TRANSACTION_CURRENCY, TRANSACTION_CURRENCY_ID);
		setValue(ID_MCC, MCC_BEBASBAYAR);
		
	}
	
	public String appendField(String tagId,String fieldValue)
	{
		try {
			// The length is padded to exactly two digits by prefixing 00 and keeping the last two
			// characters: a 7-character value gives 07, so the field reads 59, 07, then the value.
			// A value must stay within 99 characters for parse to read its length back.
			String len = "00"+fieldValue.length();
			len = len.substring(len.length() - 2);
			
			tagId =tagId+len;
			tagId =tagId+fieldValue;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return tagId;
	}
	
	/**
	 * Returns the stored sub-map itself, so changes to it alter messageValues directly; a missing
	 * or plain-string tag yields a new empty HashMap.
	 */
	public Map<String ,Object> getMapValue(String tagId)
	{
		Map<String ,Object> map = new HashMap<String ,Object>();
		Object mData = messageValues.get(tagId);
		if (mData != null)
		{
			if (mData instanceof Map)
			{
				map = (Map) mData;
				return map;
			} else
			{
				return map;
			}
		}
		return map;
	}
	
	/**
	 * Never returns null: an unknown tag or an empty property map gives a new empty HashMap.
	 */
	public Map<String ,Object> getMappingField(String tagId)
	{
		Map<String ,Object> map = (Map<String, Object>) mappingFields.get(tagId);
		if (map != null && !map.isEmpty())
		{
			return map;
		}
		return new HashMap<String ,Object>();
	}
	
	public Map<String ,Object> getMessage()
	{
		// Replaces the static map with a sorted copy, so the returned map is the one that later
		// calls read and write.
		messageValues = new TreeMap<>(messageValues);
		return messageValues;
	}
	
	public String getMessagePayload()
	{
		StringBuilder strPayload = new StringBuilder();
		
		List<String> sortedKeys =new ArrayList<>();
		try {
			Iterator it = QRISO.messageValues.entrySet().iterator();
			while (it.hasNext()) 
			{
				Map.Entry pair = (Map.Entry)it.next();
				String tagId = (String) pair.getKey();
				
				Object mData = pair.getValue();
				
				// Tag 63 is skipped here even if it was parsed or set, because the CRC must be
				// recomputed and must come last.
				if (!tagId.equals(QRISO.ID_CRC))
				{
					if (mData instanceof Map)
					{
						// Sub-fields are encoded first and their joined text becomes the parent
						// value, so the parent length also counts the sub-field headers.
						Map<String ,Object> map = (Map<String, Object>) mData;
						StringBuilder compPayload = new StringBuilder();
						Iterator iterator = map.entrySet().iterator();
						while (iterator.hasNext()) 
						{
							Map.Entry compPair = (Map.Entry)iterator.next();
							String subTagId = (String) compPair.getKey();
							String subFieldValue = Var.toString(compPair.getValue(), "");
							compPayload.append(appendField(subTagId,subFieldValue));
						}
						String fieldValue = Var.toString(compPayload.toString(), "");
						strPayload.append(appendField(tagId,fieldValue));
					} else
					{
						String fieldValue = Var.toString(mData, "");
						strPayload.append(appendField(tagId,fieldValue));
					}
					
				}       
			}
			
			// The checksum covers the whole payload plus the 6304 header of the CRC field itself;
			// appending 63, the length 04 and the four hex digits then reproduces that header.
			String sEndFinal = strPayload+ID_CRC+CRC_LENGTH;
			// generate CRC16 Checksum by class method
			
			String crc16 = Crc16.gen(sEndFinal);
			String fieldValue = Var.toString(crc16, "");
			strPayload.append(appendField(ID_CRC,fieldValue));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return strPayload.toString();
	}
	
	public String getProperty(String tagId,String propertyName)
	{
		Map<String ,Object> map = getMappingField(tagId);
		if (map != null && !map.isEmpty())
		{
			// Returns the named property cast to String, or null when the tag has rules but not
			// that property; a tag with no rules gives empty.
			return (String) map.get(propertyName);
		}
		return "";
	}
	
	/**
	 * With a composite tag, returns the sub-value from its map: null if that sub-tag is absent,
	 * and empty if the composite has no map. Without a composite tag, it falls back to the plain
	 * lookup.
	 */
	public String getValue(String tagId,String compositeTagId)
	{
		if (!Var.toString(compositeTagId, "").equals(""))
		{
			Map<String ,Object> map = getMapValue(compositeTagId);
			if (map != null && !map.isEmpty())
			{
				return (String) map.get(tagId);
			}
		} else
		{
			return getValue(tagId);
		}
		return "";
	}

	/**
	 * Returns empty for an absent tag and for a composite tag whose value is a map.
	 */
	public String getValue(String tagId)
	{
		Object val = messageValues.get(tagId);
		
		if (val != null)
		{
			if (val instanceof String)
			{
				return (String) val;
			} 
		}
		return "";
	}
	
	/**
	 * Reads fields from the front of payload one at a time into map: two characters of tag, two of
	 * length, then that many characters of value. For 000201 the result is 00 -> 01. Call with
	 * isComposite 0 at top level; the recursive call for a composite tag passes 1.
	 */
	public void parse(Map<String ,Object> map,String payload,int isComposite)
	{
		String remaining = Var.toString(payload, "");
		int composite = isComposite;
		while (!remaining.equals(""))
		{
			if (remaining.length() < 4)
			{
				throw new IllegalArgumentException("Malformed QR payload: incomplete field header");
			}
			String header = remaining.substring(0, 4);
			String rest = remaining.substring(4);
			
			String fieldDataId = header.substring(0, 2);
			String fieldDataLen = header.substring(2);
			
			int len = Var.toInt(fieldDataLen,0);
			// Rejects a length past the end of the input rather than reading a partial value; a
			// length of 0 stores an empty value.
			if (len < 0 || len > rest.length())
			{
				throw new IllegalArgumentException("Malformed QR payload: invalid length for field " + fieldDataId);
			}
			
			String fieldData = rest.substring(0, len);
			String fRest = rest.substring(fieldData.length());
			
			// A composite tag read at the top level is parsed again as its own field list into a
			// sorted sub-map.
			if (Arrays.asList(compositeIds).contains(fieldDataId) && composite == 0)
			{
				Map<String ,Object> cMap = new TreeMap<String, Object>();
				parse(cMap,fieldData,1);
				map.put(fieldDataId, cMap);
			} else
			{
				map.put(fieldDataId, fieldData);
			}
			
			remaining = fRest;
			composite = 0;
		}
	}
	
	/**
	 * messageValues is replaced only after parse returns, so a malformed payload throws and leaves
	 * the previous message in place.
	 */
	public Map<String ,Object> parsePayload(String payload)
	{
		Map<String ,Object> map = new TreeMap<>();
		
		parse(map,payload,0);
		messageValues = map;
		return map;
	}
	
	public void set(String tagId,String fieldData,String compositeTagId)
	{
		// Setting an amount also forces tag 01 to 12, through a recursive call on tag 01 that does
		// not re-enter this branch.
		if (tagId.equals(ID_TRANSACTION_AMOUNT))
		{
			fieldData = Var.toString(fieldData, "");
			set(ID_POI_METHOD,POI_METHOD_DYNAMIC,"");
		}
		if (compositeTagId.equals(""))
		{
			setValue(tagId,formatValue(tagId,fieldData));
		} else
		{
			// The existing sub-map, if any, is changed in place and stored again; the value is
			// formatted using the key compositeTagId+tagId.
			Map<String ,Object> map = getMapValue(compositeTagId); 
			if (map == null)
				map = new TreeMap<>();
				
			map.put(tagId,formatValue(compositeTagId+tagId,fieldData));
				
			setValue(compositeTagId,map);
		}
	}
	
	/**
	 * Ignores null or empty rules. When the tag already has rules, the new entries are copied into
	 * that existing map and overwrite equal keys; otherwise the given map object itself is stored.
	 */
	public void setMappingField(String tagId,Map<String ,Object> Value)
	{
		if (!(Value == null) && !Value.isEmpty()) {
			Map<String ,Object> map = getMappingField(tagId);
			if (!(map == null) && !map.isEmpty()) {
				map.putAll(Value);
				mappingFields.put(tagId, map);
			} else {
				mappingFields.put(tagId, Value);
			}
		}
	}
	
	public void setValue(String tagId,Object objValue)
	{
		messageValues.put(tagId,objValue);
	}

	public void setValue(String tagId,String Value)
	{
		messageValues.put(tagId,Value);
	}
	
	/**
	 * For a composite tag, merges the one sub-value into the existing sub-map, or starts a new
	 * sorted sub-map when there is none; otherwise behaves as the two-argument setValue.
	 */
	public void setValue(String tagId,String Value,String compositeTagId)
	{
		if (!Var.toString(compositeTagId, "").equals(""))
		{
			Map<String ,Object> map = getMapValue(compositeTagId); 
			if ((map == null || map.isEmpty()))
			{
				Map<String ,Object> mData = new TreeMap<>();
				mData.put(tagId,Value);
				setValue(compositeTagId,mData);
			} else
			{
				Map<String ,Object> mData = new TreeMap<>();
				mData.put(tagId,Value);
				
				map.putAll(mData);
				setValue(compositeTagId,map);
			}
		} else
		{
			setValue(tagId ,Value);
		}
	}
	
	/**
	 * Composite rules are keyed as tag:composite, for example 01:62 for the bill number.
	 */
	public Map<String ,Object> getMappingField(String tagId,String compositeTagId)
	{
		if (!Var.toString(compositeTagId, "").equals(""))
		{
			return getMappingField(tagId+":"+compositeTagId);
		} else
		{
			return getMappingField(tagId);
		}
	}
	
	public String getProperty(String tagId,String propertyName,String compositeTagId)
	{
		if (!Var.toString(compositeTagId, "").equals(""))
		{
			return getProperty(tagId+":"+compositeTagId, propertyName);
		} else
		{
			return getProperty(tagId, propertyName);
		}
	}
	
	/**
	 * Registers under tag:composite and then, in every case, under the bare tag, so plain lookups
	 * of a sub-tag id also see these properties.
	 */
	public void setMappingField(String tagId,Map<String ,Object> Value,String compositeTagId)
	{
		if (!Var.toString(compositeTagId, "").equals(""))
		{
			setMappingField(tagId+":"+compositeTagId ,Value);
		} 
		setMappingField(tagId ,Value);
	}
	
	public static class Crc16
	{
		/**
		 * Runs a 16-bit CRC over the bytes of s in the platform default charset, starting from
		 * 0x1D0F. For each byte it swaps the two halves of the running value, folds the byte into
		 * the low half, then applies three shift-and-xor steps. Any exception is printed and 0000
		 * is returned.
		 */
		public static String gen(String s) {
			try {
				byte[] bytess = s.getBytes();
				int sum = 0x1D0F;
				for (byte b : bytess) {
					sum = (sum & 0xFFFF) << 8 | (sum & 0xFFFF) >>> 8;
					sum ^= b & 0xFF;
					
					sum ^= (sum & 0xFF) >> 4;
					sum ^= (sum << 12) & 0xFFFF;
					sum ^= ((sum & 0xFF) << 5) & 0xFFFF;
					}
				
				// Only the low 16 bits count, since the shifts above let higher bits build up.
				sum &= 0xFFFF;
				// always four hex digits, as announced by the CRC length "04"
				return String.format("%04X", sum);
			}  catch (Exception e) {
				e.printStackTrace();
			}
			
			return "0000";
		}
	}
}
