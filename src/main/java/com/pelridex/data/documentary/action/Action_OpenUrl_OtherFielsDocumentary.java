/*
 * Follows the same flow as Action_OpenUrl_Documentary but for a DocumentaryList record: it reads
 * id_record, loads the record the session last soft-updated, and raises an open-URL event with the
 * address from DocumentaryList.getUrlLinkDomain, which derives it from urlLink and the record's
 * web session. Its guard name uses the prefix openurl_doc_other, so the two actions never block
 * each other.
 */
package com.pelridex.data.documentary.action;

import com.inceptium.bridge.INBridge;
import com.inceptium.core.task.INTASK_STATUS;
import com.inceptium.core.task.INTask;
import com.inceptium.core.task.INTaskInterface;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.gui.action.INAction;
import com.inceptium.gui.action.event.INActionEvt_OpenURL;
import com.pelridex.data.documentary.DocumentaryList;

import java.io.UnsupportedEncodingException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Action_OpenUrl_OtherFielsDocumentary extends INAction {

    @Override
    public INTaskInterface getPersonalAction() {

        INTaskInterface task = new INTaskInterface() {
            @Override
            public void Run(INTask task) {


                String id_record = "";
                task.setCurrentStatus(INTASK_STATUS.TASK_RUNNING);


                try {
                    // On decoding failure only a log entry is written and the lookup proceeds with
                    // an empty id.
                    id_record = task.getInhttpparam().getNoNullParamValue("id_record");
                } catch (UnsupportedEncodingException ex) {
                    Logger.getLogger(Action_OpenUrl_OtherFielsDocumentary.class.getName()).log(Level.SEVERE, null, ex);
                }


                // A registered task named openurl_doc_other plus the session id, e.g.
                // openurl_doc_otherS1, makes this run skip the lookup; the status is still set to
                // TASK_END below.
                INTask momtask = INBridge.containerINWebTask.getTaskFromName("openurl_doc_other"+task.getWebSessioID());
                if (momtask == null) {

                    task.setName("openurl_doc_other"+task.getWebSessioID());

                    INWebSession session = INBridge.controllerWebSession.getSession(task.getWebSessioID());
                    if (session != null) {
                        DocumentaryList link = (DocumentaryList) session.getLastSoftUpdateRecord(DocumentaryList.class, id_record);
                        if (link != null) {
                            task.setNewEventFromTask(new INActionEvt_OpenURL(link.getUrlLinkDomain(), true));
                        }
                    }

                }




                task.setCurrentStatus(INTASK_STATUS.TASK_END);
            }

            @Override
            public int getMaxTimeToRunInSecond() {
                return 60;
            }
        };

        return (task);
    }
}
