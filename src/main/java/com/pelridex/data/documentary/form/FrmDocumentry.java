/*
 * Main documentary form. Its list reads QDocumentary rows, and updates are written to Documentary.
 * CardPanelDocumentary builds the detail card in its default advanced mode. The list alias
 * db_list_documentary is what FrmDocumentaryList and FrmDocumentaryNotificaiton read to scope
 * their own data.
 */
package com.pelridex.data.documentary.form;

import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.gui.desktop.db.INDataSource;
import com.inceptium.gui.desktop.dblist.INDBList;
import com.inceptium.gui.desktop.dblist.INDBListColumnType;
import com.inceptium.gui.desktop.form.data.INStandardDataForm;
import com.pelridex.data.documentary.Documentary;
import com.pelridex.data.documentary.QDocumentary;

public class FrmDocumentry extends INStandardDataForm {
    
    @Override
    public void initComponent(INHttpRequestParams param, INWebSession session) {
    super.initComponent(param, session);
    setTitle("Documentary");
    setDimension(1000, 700);
    
    //LISTA
    INDataSource data = new INDataSource(QDocumentary.class ,"id_Documentary");
            // Rows are read from QDocumentary, but saves from this list are written to the
            // Documentary class.
            data.setDataSourceClassNameForUpdate(Documentary.class);
            
    INDBList lista  = new INDBList("db_list_documentary",data,getCard_detail());
    
           lista.AddDBListColumn("Tipo Registrazione",	"type_Registration",    INDBListColumnType.TEXT);
           lista.AddDBListColumn("Titolo",                      "title",    INDBListColumnType.TEXT);
           lista.AddDBListColumn("Data registrazione",  "documentary_Date",    INDBListColumnType.DATE);
           lista.setHeight(400);
            
    getCard_consultation().AddComponents(lista);
        
    //SCHEDA
    INDataSource data_sourceScheda=new INDataSource(Documentary.class);
    getCard_detail().setDataSource(data_sourceScheda);
    // init is called without setAdvancedPanel, so the card includes the registration-type row and
    // the "Altri Documenti" button.
    CardPanelDocumentary card=new CardPanelDocumentary(getCard_detail(), lista,session);
                         card.init();
    }
}
