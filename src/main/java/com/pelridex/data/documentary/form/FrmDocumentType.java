/*
 * Maintenance form for the hierarchy of document types. The consultation card shows DocumentType
 * records in a tree with in-line editing. The detail card shows the parent code and category
 * read-only, the type's own code read-only, an editable description, a button that opens the field
 * definitions, and save. The tree alias dbl_Document_Type is also read by FrmDifineDocumentField,
 * so a rename has to be matched there.
 */
package com.pelridex.data.documentary.form;

import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.gui.action.event.INActionEvt_ShowComponent;
import com.inceptium.gui.action.event.INActionEvt_UpdateDB;
import com.inceptium.gui.desktop.base.INComponentGroup;
import com.inceptium.gui.desktop.button.INButton;
import com.inceptium.gui.desktop.dataentry.INDataEntryBox;
import com.inceptium.gui.desktop.db.INDataSource;
import com.inceptium.gui.desktop.dblist.INDBListColumnType;
import com.inceptium.gui.desktop.dblist.INDBTreeView;
import com.inceptium.gui.desktop.form.data.INStandardDataForm;
import com.pelridex.data.documentary.DocumentType;

public class FrmDocumentType extends INStandardDataForm {
    
    @Override
    public void initComponent(INHttpRequestParams param, INWebSession session) {
        super.initComponent(param, session);
        
        setPosition(20,20);
        setDimension(1000, 600);
        setTitle("Tipo Documento");
         
        //LISTA
        INDataSource data = new INDataSource(DocumentType.class,"id_DocumentType");
        
        data.setFieldNameIDDependedClass("id_Father");           //nome campo padre
        data.setRecoversIDFromAlias("dbl_Document_Type");               //recupera la chiave del padre dal campo preso dall'alias
        // @dbl_Document_Type resolves to the id of the selected node, so _getNewSubDocumentType
        // creates the new type as a child of that node.
        data.setNewRecordCommand(DocumentType.class, "_getNewSubDocumentType", "id_DocumentType=@dbl_Document_Type");
        
        INDBTreeView lista_dati = new INDBTreeView("dbl_Document_Type",data);
                     lista_dati.setRefINDBpanelAlias(getCard_detail());
                     lista_dati.setInLineEdit(true);
                     lista_dati.setDataSource(data);
         
              // Shows the record's own id as its code.
              lista_dati.AddDBListColumn("Codice",						"id_DocumentType", INDBListColumnType.TEXT);
              lista_dati.AddDBListColumn("Descrizione Categoria",                       "full_Path_Description", INDBListColumnType.TEXT);
              lista_dati.AddDBListColumn("Descrizione",                                 "description", INDBListColumnType.TEXT);
              lista_dati.setHeight(400);
        
        getCard_consultation().AddComponents( lista_dati );
        
         //SCHEDA 
         INDataSource datasourcescheda = new INDataSource(DocumentType.class);
         INComponentGroup dbpanel = getCard_detail();
                      dbpanel.setDataSource(datasourcescheda);
         // The parent code, the category and the type's own code are read-only, so only the
         // description can be edited here. The ids come from the record-creation command.
         INDataEntryBox cod_Category_document= dbpanel.AddNewDataEntryBox("Codice Categoria Documento", "id_Father", 0,0);
                        cod_Category_document.setEditableBox(false);
          INDataEntryBox des_Category_document=dbpanel.AddNewDataEntryBox("Descrizione Categoria Documento", "full_Path_Description", 0,0);
                         des_Category_document.setEditableBox(false);
         INDataEntryBox cod_DocumentType=dbpanel.AddNewDataEntryBox("Codice Documento", "id_DocumentType", 0,1);
                        cod_DocumentType.setEditableBox(false);
         dbpanel.AddNewDataEntryBox("Descrizione", "description", 0,1);
         INButton bt_aggiungi_campi=dbpanel.AddNewComponentInGrid(INButton.class, "bt_altro", 0,2);
                  bt_aggiungi_campi.setText("Campi del Documento");
                  bt_aggiungi_campi.setBackgroundColor("#85c997");
         // The field-definitions dialog reads the selected type through the dbl_Document_Type
         // alias, so a type has to be selected in the tree first.
         INActionEvt_ShowComponent evt_altro=new INActionEvt_ShowComponent(FrmDifineDocumentField.class);
                  bt_aggiungi_campi.setActionEvent(evt_altro);
                  
         INButton bt_salva = dbpanel.AddNewComponentInGrid(INButton.class, "bt_salva", 0,3);
         
                  bt_salva.setText("Salva");
                  bt_salva.setActionEvent(new INActionEvt_UpdateDB(DocumentType.class,true,"Salvo i dati della scheda?"));
        
    }
    
}
