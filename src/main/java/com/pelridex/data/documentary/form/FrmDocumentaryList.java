/*
 * Dialog showing the document entries of one documentary record, opened by the "Altri Documenti"
 * button of CardPanelDocumentary. The upper list of DocumentaryList entries is scoped to the
 * record selected in db_list_documentary, which is FrmDocumentry's list. The detail card holds a
 * second list of TableOtherField values, edited in line and scoped to the selected entry through
 * db_list_documentary_user, followed by link, reminder and save buttons. The scoping runs as a
 * chain: documentary record, then entry, then its field values, links and reminders.
 */
package com.pelridex.data.documentary.form;

import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.gui.action.event.INActionEvt_ShowComponent;
import com.inceptium.gui.action.event.INActionEvt_UpdateDB;
import com.inceptium.gui.desktop.base.INComponentDirection;
import com.inceptium.gui.desktop.base.INComponentLayout;
import com.inceptium.gui.desktop.button.INButton;
import com.inceptium.gui.desktop.db.INDataSource;
import com.inceptium.gui.desktop.dblist.INDBList;
import com.inceptium.gui.desktop.dblist.INDBListColumnType;
import com.inceptium.gui.desktop.form.data.INStandardDataForm;
import com.inceptium.gui.desktop.form.uploadlink.INFrmTableUrlLink;
import com.inceptium.gui.desktop.panel.INPanel;
import com.pelridex.IncAppDocumentary;
import com.pelridex.data.documentary.DocumentaryList;
import com.pelridex.data.documentary.TableOtherField;

public class FrmDocumentaryList extends INStandardDataForm {
    
    @Override
    public void initComponent(INHttpRequestParams param, INWebSession session) {
         super.initComponent(param, session);
        
        setPosition(20,20);
        setDimension(1000,750);
        setDialogFrame(true);
        setTitle("Lista Documenti");
        
         //LISTA
        INDataSource data = new INDataSource(DocumentaryList.class ,"id_DocumentaryList");
        
               // Only entries whose id_Documentary equals the id selected in db_list_documentary
               // are shown.
               data.setFieldNameIDDependedClass("id_Documentary"); 
               data.setRecoversIDFromAlias("db_list_documentary"); 
               
               INDBList lista  = new INDBList("db_list_documentary_user",data,getCard_detail());
                     lista.AddDBListColumn("Tipo documento",	"des_Type_Document",    INDBListColumnType.TEXT);
                     lista.AddDBListColumn("Richiesto",	        "required",    INDBListColumnType.BOOLEAN);
                     // Adding rows is turned off, so this form shows and edits only the entries
                     // already present.
                     lista.setAddRecord(false);
                     lista.setHeight(400);
                     
            getCard_consultation().AddComponents(lista);
        
            //SCHEDA
            INDataSource dataScheda = new INDataSource(DocumentaryList.class );
                         getCard_detail().setDataSource(dataScheda);
                         
        INDataSource datasourcescheda=new INDataSource(TableOtherField.class,"id_TableOtherField");
                     // Field values are tied to an entry by id_record_ref, taken from the row
                     // selected in the upper list.
                     datasourcescheda.setFieldNameIDDependedClass("id_record_ref");
                     datasourcescheda.setRecoversIDFromAlias("db_list_documentary_user");
                     
        INDBList lista_field = new INDBList("db_list_field_user",datasourcescheda);
                 lista_field.AddDBListColumn("Campo documento",	"fieldKey",    INDBListColumnType.TEXT);
                 lista_field.AddDBListColumn("Valore documento",	"fieldValue",    INDBListColumnType.TEXT);
                 lista_field.AddDBListColumn("Tipo documento",	"fieldType",    INDBListColumnType.TEXT);
              // Adding rows and search are both off. The values are changed in place through
              // in-line editing.
              lista_field.setAddRecord(false);
              lista_field.setHeight(400);
              lista_field.setWidth(900);
              lista_field.setSearch(false);
              lista_field.setInLineEdit(true);
              
        // Puts the field-value list in a panel with a horizontal grid layout at row 0 of the
        // detail card.
        INPanel panelDetail=getCard_detail().AddNewComponentInGrid(INPanel.class, "panel_other", 0,0);
                panelDetail.setComponentLayout(INComponentLayout.HORIZONTAL_GRID);
                panelDetail.AddComponents(lista_field);
        
        INButton mostraLInk = getCard_detail().AddNewComponentInGrid(INButton.class, "upload_link", 0,1);
                 mostraLInk.setText("File & Link");
                 INActionEvt_ShowComponent mostra = new INActionEvt_ShowComponent(INFrmTableUrlLink.class);
                 // Same parameter format as in CardPanelDocumentary, but it references
                 // DocumentaryList and takes the id from the selected entry in
                 // db_list_documentary_user.
                 mostra.setParameter("class_app="+IncAppDocumentary.class.getCanonicalName()+
                                    "::class_TableRef="+DocumentaryList.class.getCanonicalName()+
                                    "::id_recordref=@db_list_documentary_user");
                 mostraLInk.setActionEvent(mostra);
                 
          INButton bt_promemoria=getCard_detail().AddNewComponentInGrid(INButton.class, "bt_prom", 0,1);
                  bt_promemoria.setBackgroundColor("#85c997");
                  bt_promemoria.setText("Promemoria");
                  bt_promemoria.setActionEvent(new INActionEvt_ShowComponent(FrmDocumentaryListNotificaiton.class));
           
         INButton bt_salva=getCard_detail().AddNewComponentInGrid(INButton.class, "bt_salva_other", 0,2);
                 bt_salva.setText("Salva");
                 // Uses the single-argument constructor, whereas the other save buttons in these
                 // forms pass true and a confirmation text.
                 bt_salva.setActionEvent(new INActionEvt_UpdateDB(DocumentaryList.class));
                 // Right-aligns row 2, where the save button sits.
                 getCard_detail()._getPanelFromPosition(0, 2).setComponentDirection(INComponentDirection.RIGHT);
    }
}
