/*
 * Supplies the SQL for a view of the live RegistrationTypeList rows, each with the description of
 * the live DocumentType whose full_Path_Code matches its cod_Type_Document. Because of the left
 * join, type_Document is null when no type matches.
 */
package com.pelridex.data.registration;

import com.inceptium.core.classtodb.mysql.INQueryView;

public class QRegistrationTypeLyst extends INQueryView {

    @Override
    public String getPersonalSQLQuery() {
        String sql = "select \n"
                + "reg.*, dt.description as type_Document \n"
                + "from \n"
                + "RegistrationTypeList reg\n"
                + "left join DocumentType dt  on \n"
                + "dt.full_Path_Code = reg.cod_Type_Document and dt.record_deleted =false where reg.record_deleted =false ";
        return sql;
    }

}
