/* Stand-in for the Inceptium host: a form with a consultation panel (the lists) and a detail card. */
package com.inceptium.gui.desktop.form.data;

import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.gui.desktop.base.INComponentGroup;
import com.inceptium.gui.desktop.form.INForm;
import com.inceptium.gui.desktop.panel.INPanel;

public class INStandardDataForm extends INForm {

    private final INPanel card_consultation = new INPanel();
    private final INComponentGroup card_detail = new INComponentGroup();
    public boolean dialogFrame;

    public void initComponent(INHttpRequestParams param, INWebSession session) {
        AddComponents(card_consultation, card_detail);
    }

    public void setPosition(int x, int y) {
    }

    public void setDimension(int width, int height) {
    }

    public void setDialogFrame(boolean dialogFrame) {
        this.dialogFrame = dialogFrame;
    }

    public INPanel getCard_consultation() {
        return card_consultation;
    }

    public INComponentGroup getCard_detail() {
        return card_detail;
    }
}
