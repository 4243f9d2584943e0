/*
 * Builds a dialog that lists the documents tied to one registration type and edits each entry.
 * Rows are read through QRegistrationTypeLyst but written as RegistrationTypeList. Both the row
 * filter on id_RegistrationType and the new-record command take their ID from
 * dbl_Registration_Type. That is the alias of the tree in FrmRegistrationType, whose button opens
 * this dialog. Picking a DocumentType fills the code and description boxes of the detail card.
 */
package com.pelridex.data.registration.form;

import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.gui.action.event.INActionEvt_DataChoice;
import com.inceptium.gui.action.event.INActionEvt_UpdateDB;
import com.inceptium.gui.desktop.button.INButton;
import com.inceptium.gui.desktop.dataentry.INCheckBox;
import com.inceptium.gui.desktop.dataentry.INDataEntryBox;
import com.inceptium.gui.desktop.dataentry.INDataEntryBoxType;
import com.inceptium.gui.desktop.db.INDataSource;
import com.inceptium.gui.desktop.dblist.INDBList;
import com.inceptium.gui.desktop.dblist.INDBListColumnType;
import com.inceptium.gui.desktop.form.data.INStandardDataForm;
import com.pelridex.data.documentary.DocumentType;
import com.pelridex.data.registration.QRegistrationTypeLyst;
import com.pelridex.data.registration.RegistrationType;
import com.pelridex.data.registration.RegistrationTypeList;

public class FrmRegistrationTypeList extends INStandardDataForm{

	public void initComponent(INHttpRequestParams param,INWebSession session){
		super.initComponent(param,session);

		setTitle("Lista Tipo Documenti Registrazione");
		setDimension(800,600);
		setDialogFrame(true);

		INDataSource data=new INDataSource(QRegistrationTypeLyst.class,"id_RegistrationTypeList");
		// Reads come from the query class, while saves go to RegistrationTypeList, the same class
		// the detail card and save button use.
		data.setDataSourceClassNameForUpdate(RegistrationTypeList.class);
		// New rows are created by RegistrationType's _getNewRegistrationTypeList, with
		// id_RegistrationType taken from the tree's alias.
		data.setNewRecordCommand(RegistrationType.class,"_getNewRegistrationTypeList", "id_RegistrationType=@dbl_Registration_Type");
		data.setFieldNameIDDependedClass("id_RegistrationType");
		data.setRecoversIDFromAlias("dbl_Registration_Type");

		// Passing the detail card links the list's selection to the card's fields.
		INDBList lista=new INDBList("db_list_template_registration",data,getCard_detail());
		lista.AddDBListColumn("Tipo Documento", "type_Document", INDBListColumnType.TEXT);
		lista.AddDBListColumn("Richiesto", "required", INDBListColumnType.BOOLEAN);

		getCard_consultation().AddComponents(lista);

		INDataSource datasourcescheda=new INDataSource(RegistrationTypeList.class);

		getCard_detail().setDataSource(datasourcescheda);

		INDataEntryBox cod_Type_Document=getCard_detail().AddNewDataEntryBox("Tipo Documento", "cod_Type_Document", 0, 0);
		INDataEntryBox des_Type_Document=getCard_detail().AddNewDataEntryBox("Tipo Documento", "des_Type_Document", 0, 0);
		des_Type_Document.setEditableBox(false);

		// Picking a DocumentType copies its full_Path_Code into the code box and its
		// full_Path_Description into the read-only description box. The chooser opens from the
		// code box.
		INActionEvt_DataChoice type_document=new INActionEvt_DataChoice(DocumentType.class,"Selezziona il tipo di documento");

		type_document.addNewAliasToPut(cod_Type_Document, "full_Path_Code", INDataEntryBoxType.TEXT);
		type_document.addNewAliasToPut(des_Type_Document, "full_Path_Description", INDataEntryBoxType.TEXT);
		cod_Type_Document.setActionEvent(type_document);

		// Bound to the same required field that the list shows as a BOOLEAN column.
		INCheckBox richiesto=getCard_detail().AddNewDataBox(INCheckBox.class,"Richiesto", "required",0,1);

		INButton bt_salva=getCard_detail().AddNewComponentInGrid(INButton.class, "bt_salva", 0, 2);

		bt_salva.setText("Salva");
		// Saving asks a confirmation question before writing RegistrationTypeList.
		bt_salva.setActionEvent(new INActionEvt_UpdateDB(RegistrationTypeList.class, true,"Salvo i dati?"));

	}


}
