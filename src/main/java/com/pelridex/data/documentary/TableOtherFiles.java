/*
 * Holds a key, value and type string together with a class name and record id, as an INBaseRecord
 * subclass. Each field is a plain string with a getter and setter that do no checks.
 */
package com.pelridex.data.documentary;

import com.inceptium.core.classtodb.INAnnClass;
import com.inceptium.db.model.INBaseRecord;

import java.util.List;

public class TableOtherFiles extends INBaseRecord {
	/**
	 * Every field starts as an empty string, so an unset field reads as empty rather than null.
	 * Only this field's annotation gives no size.
	 */
	@INAnnClass(save = "1", type = 2, json_Include = "1")
	private String id_TableOtherFiles = "";

	@INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
	private String class_TableRef = "";
	@INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
	private String id_record_Ref = "";

	@INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
	private String fieldKey = "";

	public String getFieldKey() {
		return fieldKey;
	}

	/**
	 * Stores the argument as given, so null or text longer than the annotated 256 is not rejected
	 * here.
	 */
	public void setFieldKey(String fieldKey) {
		this.fieldKey = fieldKey;
	}

	
	public String getFieldValue() {
		return fieldValue;
	}

	public void setFieldValue(String fieldValue) {
		this.fieldValue = fieldValue;
	}

	public String getFieldType() {
		return fieldType;
	}

	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}

	@INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
	private String fieldValue = "";
	
	@INAnnClass(save = "1", type = 2, size = 256, json_Include = "1")
	private String fieldType = "";
	
	
	public String getId_TableOtherFiles() {
		return id_TableOtherFiles;
	}

	public void setId_TableOtherFiles(String id_TableOtherFiles) {
		this.id_TableOtherFiles = id_TableOtherFiles;
	}

	public String getClass_TableRef() {
		return class_TableRef;
	}

	public void setClass_TableRef(String class_TableRef) {
		this.class_TableRef = class_TableRef;
	}

	public String getId_record_Ref() {
		return id_record_Ref;
	}

	public void setId_record_Ref(String id_record_Ref) {
		this.id_record_Ref = id_record_Ref;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List<Class> _getClassDependentTable() {
		return null;
	}
}
