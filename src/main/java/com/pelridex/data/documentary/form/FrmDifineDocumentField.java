/*
 * Dialog for the field definitions of one document type, opened from FrmDocumentType. The
 * consultation card lists DefineDocumentField records. The detail card edits the key, a type
 * picked from a combo, a default value and the required flag, with a save button. The records are
 * scoped to the type selected in the tree named dbl_Document_Type in FrmDocumentType, and new rows
 * are created through DocumentType's _getNewTableOtherField with that type's id.
 */
package com.pelridex.data.documentary.form;

import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.gui.action.event.INActionEvt_UpdateDB;
import com.inceptium.gui.desktop.button.INButton;
import com.inceptium.gui.desktop.dataentry.INCheckBox;
import com.inceptium.gui.desktop.dataentry.INDataEntryBox;
import com.inceptium.gui.desktop.db.INDataSource;
import com.inceptium.gui.desktop.dblist.INDBList;
import com.inceptium.gui.desktop.dblist.INDBListColumnType;
import com.inceptium.gui.desktop.form.data.INStandardDataForm;
import com.pelridex.data.documentary.DefineDocumentField;
import com.pelridex.data.documentary.DocumentType;

public class FrmDifineDocumentField extends INStandardDataForm {
    
    @Override
    public void initComponent(INHttpRequestParams param, INWebSession session) {
        super.initComponent(param, session);
        setTitle("Aggiungi Campi Documento");
        setDimension(1000,600);
        setDialogFrame(true);
        
        INDataSource data = new INDataSource(DefineDocumentField.class,"id_DefineDocumentField");
        data.setDataSourceClassNameForUpdate(DefineDocumentField.class);
        
        // @dbl_Document_Type is replaced by the id of the document type selected in the tree and
        // passed as id_DocumentType, so each new definition belongs to that type.
        data.setNewRecordCommand(DocumentType.class, "_getNewTableOtherField", "id_DocumentType=@dbl_Document_Type");
        // Together with the next line, this links each definition's id_DocumentType to the parent
        // id read from the dbl_Document_Type alias.
        data.setFieldNameIDDependedClass("id_DocumentType"); 
        data.setRecoversIDFromAlias("dbl_Document_Type"); 
        
        INDBList lista  = new INDBList("db_list_Table_Oder_Field",data,getCard_detail());
              lista.AddDBListColumn("Campo Documento",	"fieldKey",    INDBListColumnType.TEXT);
              lista.AddDBListColumn("Valore di Default",    "defaultFieldValue",    INDBListColumnType.TEXT);
              lista.AddDBListColumn("Tipo Campo",    "fieldType",    INDBListColumnType.TEXT);
              // Bound to the field name "riquired" exactly as spelled. The detail checkbox below
              // uses the same spelling, so both must change together.
              lista.AddDBListColumn("Richiesto",    "riquired",    INDBListColumnType.BOOLEAN);
              
              lista.setHeight(400);
            
        
        getCard_consultation().AddComponents(lista);
        
        INDataSource datasourcescheda = new INDataSource(DefineDocumentField.class);
                     getCard_detail().setDataSource(datasourcescheda);
        
        getCard_detail().AddNewDataEntryBox("Campo Documento", "fieldKey", 0,0);
        
        INDataEntryBox fieldType=getCard_detail().AddNewDataEntryBox("Tipo Campo", "fieldType", 0,0);
                        // Offers five type names as plain text. fieldType stores whichever string
                        // is chosen, and the list shows it as a TEXT column.
                        fieldType.getComboBoxList().add("TEXT");
                        fieldType.getComboBoxList().add("BOOLEAN");
                        fieldType.getComboBoxList().add("CURRENCY");
                        fieldType.getComboBoxList().add("DATE");
                        fieldType.getComboBoxList().add("NUMERIC");
        getCard_detail().AddNewDataEntryBox("Valore di Default", "defaultFieldValue", 0,0);
        
        INCheckBox richiesto= getCard_detail().AddNewDataBox(INCheckBox.class,"Richiesto","riquired", 0,1);
        
        INButton bt_salva = getCard_detail().AddNewComponentInGrid(INButton.class, "bt_salva", 0,2);
                     bt_salva.setText("Salva");
                     bt_salva.setActionEvent(new INActionEvt_UpdateDB(DefineDocumentField.class,true,"Salvo i dati?"));
    }
}
