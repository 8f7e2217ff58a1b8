/*
 * Queues an encoded command and unmasks its own bytes 1 and 2, so the message expects a reply with
 * those function and command codes; cmd needs at least three bytes.
 */
package com.cyrafen.smarthome.ltnfc.message;

public class CmdAssistant {

    public static void sendCmdWithResult(byte[] cmd, OnSendListener listener) {
        byte[] rcv = CmdManager.convertReceiveBytes(cmd);
        MessageManager.getInstance().createMessage()
                .cmd(cmd)
                .responseFunCode(rcv[1])
                .responseCmdCode(rcv[2])
                .onSendListener(listener)
                .enqueue();
    }

}
