/*
 * Builds a two-card form for RegistrationType records: the consultation card holds an in-line
 * editable tree, and the detail card edits the row picked there. The tree's alias,
 * dbl_Registration_Type, links the parts. The tree's source recovers its ID from that alias, and
 * the new-record command passes it as id_RegistrationType. The detail card's button opens
 * FrmRegistrationTypeList, which reads the same alias to scope its rows.
 */
package com.pelridex.data.registration.form;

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
import com.pelridex.data.registration.RegistrationType;

public class FrmRegistrationType extends INStandardDataForm {


	public void initComponent(INHttpRequestParams param,INWebSession session){
		super.initComponent(param,session);			
		setPosition(20,20);
		setDimension(1000,600);
		setTitle("Tipo Registrazione");


		// Keys the tree on id_RegistrationType and marks id_Father as the dependent-ID field,
		// which the detail card shows read-only as the category code.
		INDataSource datasource=new INDataSource(RegistrationType.class,"id_RegistrationType");   			
		datasource.setFieldNameIDDependedClass("id_Father");
		datasource.setRecoversIDFromAlias("dbl_Registration_Type");
		// New rows come from RegistrationType's _getNewSubRegistratioType command, with
		// id_RegistrationType bound to the value held under the tree's own alias.
		datasource.setNewRecordCommand(RegistrationType.class,"_getNewSubRegistratioType", "id_RegistrationType=@dbl_Registration_Type");

		INDBTreeView lista_dati=new INDBTreeView("dbl_Registration_Type",datasource);

		// Pairs the tree with the detail card, so the card edits the record chosen here.
		lista_dati.setRefINDBpanelAlias(getCard_detail());
		lista_dati.setInLineEdit(true);
		lista_dati.setDataSource(datasource);
		lista_dati.AddDBListColumn("Codice", "id_RegistrationType",INDBListColumnType.TEXT);
		lista_dati.AddDBListColumn("Categoria Registrazione", "full_Path_Description",INDBListColumnType.TEXT);
		lista_dati.AddDBListColumn("Tipo Registrazione", "description",INDBListColumnType.TEXT);


		getCard_consultation().AddComponents(lista_dati);

		// The detail card gets its own RegistrationType source, without the key field the tree's
		// source names.
		INDataSource datasourcescheda=new INDataSource(RegistrationType.class);

		INComponentGroup dbpanel=getCard_detail();
		dbpanel.setDataSource(datasourcescheda);

		// The category code and description share grid cell 0,0 and are both read-only. The
		// record's own code and description share row 1 below.
		INDataEntryBox cod_Category_Registration=dbpanel.AddNewDataEntryBox("Categoria Registrazioe", "id_Father", 0, 0);
		cod_Category_Registration.setEditableBox(false);


		INDataEntryBox des_Category_Registration=dbpanel.AddNewDataEntryBox("Categoria Registrazioe", "full_Path_Description", 0, 0);
		des_Category_Registration.setEditableBox(false);


		INDataEntryBox id_RegistrationType=dbpanel.AddNewDataEntryBox("Codice Registrazione","id_RegistrationType",0,1);
		id_RegistrationType.setEditableBox(false);

		dbpanel.AddNewDataEntryBox("Tipo Registrazione","description",0,1);

		INButton bt_altri_documenti=getCard_detail().AddNewComponentInGrid(INButton.class, "bt_altro", 0, 2);
		bt_altri_documenti.setText("Documenti richiesti");
		bt_altri_documenti.setBackgroundColor("#85c997");
		// The dialog this opens takes its parent ID from the dbl_Registration_Type alias set by
		// the tree above.
		INActionEvt_ShowComponent evt_altro=new INActionEvt_ShowComponent(FrmRegistrationTypeList.class);
		bt_altri_documenti.setActionEvent(evt_altro);


		INButton bt_salva=getCard_detail().AddNewComponentInGrid(INButton.class, "bt_salva", 0, 3);

		bt_salva.setText("Salva");
		// Saving asks a confirmation question before writing RegistrationType.
		bt_salva.setActionEvent(new INActionEvt_UpdateDB(RegistrationType.class,true,"Salvo i dati della scheda?"));



	}
}
