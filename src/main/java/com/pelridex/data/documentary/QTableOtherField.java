/*
 * Supplies a query view's SQL listing TableOtherField rows with their referenced DocumentType id
 * as cod_Document.
 */
package com.pelridex.data.documentary;

import com.inceptium.core.classtodb.mysql.INQueryView;

public class QTableOtherField extends INQueryView {
@Override
public String getPersonalSQLQuery() {
// Deleted-flag tests sit in the left join condition, so flagged or unmatched rows stay, with
// cod_Document null.
final String sql="select "+'\n'+
				"tof.*, dt.id_DocumentType as cod_Document"+'\n'+
				"from "+'\n'+
				"TableOtherField tof "+'\n'+
				"left join DocumentType dt  on "+'\n'+
				"dt.id_DocumentType = tof.id_record_Ref and dt.record_deleted =false and tof.record_deleted =false ";
		return sql;
	}
}
