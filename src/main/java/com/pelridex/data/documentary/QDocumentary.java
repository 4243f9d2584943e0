/*
 * Builds a query that returns every Documentary row plus its RegistrationType description as
 * type_Registration; the record_deleted tests sit in the LEFT JOIN's ON clause, so they only blank
 * that column and never drop rows.
 */
package com.pelridex.data.documentary;

import com.inceptium.core.classtodb.mysql.INQueryView;

public class QDocumentary extends INQueryView {

    @Override
    public String getPersonalSQLQuery() {
        String sql = "select \n" +
                "doc.*, reg.description as type_Registration \n" +
                "from \n" +
                "Documentary doc \n" +
                "left join RegistrationType reg on \n" +
                "reg.full_Path_Code = doc.cod_Type_Registration and reg.record_deleted = false and doc.record_deleted = FALSE ";
        return sql;
    }

}
