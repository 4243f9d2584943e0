/* Stand-in for the Inceptium host: the files and links of a record; it shows the app, class and key it was
 * opened with. */
package com.inceptium.gui.desktop.form.uploadlink;

import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.gui.desktop.dataentry.INDataEntryBox;
import com.inceptium.gui.desktop.form.data.INStandardDataForm;

import java.io.UnsupportedEncodingException;

public class INFrmTableUrlLink extends INStandardDataForm {

    @Override
    public void initComponent(INHttpRequestParams param, INWebSession session) {
        super.initComponent(param, session);
        setTitle("File & Link");
        setDialogFrame(true);
        String[] fields = {"class_app", "class_TableRef", "id_recordref"};
        for (int y = 0; y < fields.length; y++) {
            INDataEntryBox box = getCard_detail().AddNewDataEntryBox(fields[y], fields[y], 0, y);
            box.setEditableBox(false);
            try {
                box.value = param.getNoNullParamValue(fields[y]);
            } catch (UnsupportedEncodingException ex) {
                throw new IllegalStateException(ex);
            }
        }
    }
}
