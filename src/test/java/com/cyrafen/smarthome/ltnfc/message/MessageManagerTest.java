/*
 * Robolectric tests of MessageManager's queue against EditorBox. Each test resets and links the
 * box, enqueues requests through send, and records each reply as name:data or name:timeout in
 * heard, so the assertions check both which requests were answered and in what order.
 */
package com.cyrafen.smarthome.ltnfc.message;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.EditorBox;

@RunWith(RobolectricTestRunner.class)
public class MessageManagerTest {

    /**
     * JUnit creates a new test instance per method, so this list starts empty in each test.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        Box.reset();
        Box.link();
    }

    private void send(byte[] cmd, int fun, int command, String name) {
        // The function and command codes given here are the ones a reply must carry to reach this
        // request's listener.
        MessageManager.getInstance().createMessage().cmd(cmd).responseFunCode(fun).responseCmdCode(command)
                .onSendListener(new OnSendListener() {
                    public void onSuccess(ResponseMsg msg) {
                        heard.add(name + ":" + msg.getResData());
                    }

                    public void onTimeout() {
                        heard.add(name + ":timeout");
                    }
                }).enqueue();
    }

    @Test
    public void eachReplyGoesToTheRequestWithItsCodes() {
        EditorBox.get().setModel(7);
        EditorBox.get().setSolutions(5, 3, 0, 0, 0);
        send(CmdManager.getSolutionCmd(), 2, 0x0F, "solution");
        send(CmdManager.getConnectCmd(), 2, 0x03, "model");
        Box.run(300);
        // The two requests expect different codes, so each reply lands on its own listener, in
        // request order.
        assertEquals(List.of("solution:05000300000000000000", "model:07"), heard);
    }

    @Test
    public void silentBoxGetsOneResendThenTheTimeout() throws InterruptedException {
        EditorBox.get().setAnswering(false);
        send(CmdManager.getConnectCmd(), 2, 0x03, "model");
        // After 3200 ms of real time the box has seen the original request plus one resend, and no
        // callback has fired; by 6200 ms the timeout has fired once and no third request was sent.
        Box.runLive(3200);
        assertEquals(List.of(), heard);
        assertEquals(2, EditorBox.get().getRequests().size());
        Box.runLive(3000);
        assertEquals(List.of("model:timeout"), heard);
        assertEquals(2, EditorBox.get().getRequests().size());
    }

    @Test
    public void aFailedWriteReachesItsListener() {
        // With the box busy the write fails, and the listener's onTimeout is called within 300 ms
        // of fake time rather than after the resend wait.
        EditorBox.get().setBusy(true);
        send(CmdManager.getConnectCmd(), 2, 0x03, "model");
        Box.run(300);
        assertEquals(List.of("model:timeout"), heard);
    }
}
