/*
 * Holds one parsed reply: MessageManager fills the codes and the status from bytes 1 to 3 of the
 * frame. It sets resData only when success() is true, so resData is null for a failed reply.
 */
package com.cyrafen.smarthome.ltnfc.message;

/*指令执行之后的返回信息(不包括异常处理)*/
public class ResponseMsg {
    //预响应的功能码
    private int resFunCode;
    //预响应的命令码
    private int resCmdCode;
    //响应状态码 00->成功
    private int resState;
    //获取到的数据
    private String resData;

    public int getResFunCode() {
        return resFunCode;
    }

    public void setResFunCode(int resFunCode) {
        this.resFunCode = resFunCode;
    }

    public int getResCmdCode() {
        return resCmdCode;
    }

    public void setResCmdCode(int resCmdCode) {
        this.resCmdCode = resCmdCode;
    }

    public int getResState() {
        return resState;
    }

    public void setResState(int resState) {
        this.resState = resState;
    }

    public String getResData() {
        return resData;
    }

    public void setResData(String resData) {
        this.resData = resData;
    }

    /**
     * Used both by the parser, to decide whether to keep the payload, and by listeners, to judge a
     * matched reply.
     */
    public boolean success() {
        boolean success = false;
        // 功能码为 03 的指令，状态 0 和 3 均视为成功
        if (resFunCode == CmdConstants.UPGRADE) {
            if (resState == CmdConstants.SUCCESS || resState == 0x03) {
                success = true;
            }
        } else {
            if (resState == CmdConstants.SUCCESS) {
                success = true;
            }
        }
        return success;
    }

}
