/*
 * Holds the numeric codes for the frames CmdManager builds: the function byte (query, set,
 * upgrade) and, within each function, the command byte that follows it. Command codes repeat
 * across functions, so a value such as 1 only has meaning together with the function byte before
 * it.
 */
package com.cyrafen.smarthome.ltnfc.message;

public class CmdConstants {
    /**
     * Result codes form a separate space from the function codes below, even though FAIL and SET
     * are both 1.
     */
    public static final int SUCCESS = 0;
    public static final int FAIL = 1;
    public static final int QUERY = 2;
    public static final int SET = 1;

    /**
     * QUERY_INFO and QUERY_VERSION match the second byte of the fixed frames 0201F0 and 0202F1 in
     * CmdManager.
     */
    public static final int QUERY_INFO = 1;         //查询信息（软件信息）
    public static final int QUERY_VERSION = 2;      //查询蓝牙版本号
    public static final int QUERY_SOURCE_MAX = 3;   //查询光源参数最大值
    public static final int QUERY_SOURCE_CODE = 4;  //查询光源码 
    public static final int QUERY_GRADIENTS = 5;    //查询开机渐变与信号渐变时间
    public static final int QUERY_DMX_GAMA = 6;     //查询dmx转pwm表GAMA参数 
    public static final int QUERY_DALI_GAMA_LOG = 7;   //查询DALI对数Gama表0~100档 
    public static final int QUERY_DALI_GAMA_LINE = 8;  //查询DALI线性Gama表1~254档 
    public static final int QUERY_ADVANCED_PARAM = 9;  //传入通道号，查询该通道高级设置参数。
    public static final int QUERY_DEVICE_ADDRESS = 10; //查找器具（该区域器具地址可查需配置场景组关系）
    public static final int GET_POWER_ON_TIME = 11;    //查询转光亮度和色温，即开关开机默认亮度和色温 
    public static final int QUERY_TEMPLATE = 16;      //传入场景数据页，查询实际场景数据
    public static final int QUERY_SCENE_GROUP_RELATION = 17;     //传入场景组号0~255，查询场景组关系

    /**
     * These match the second byte of the fixed frames from getCurrentParamCmd (0x0E) and
     * getSolutionCmd (0x0F).
     */
    public static final int GET_PARAM_CURRENT = 14;      //实时参数
    public static final int GET_SOLUTION_SOURCE = 15;      //解决方案光源

    public final static int SEND_UPGRADE = 1;       //传输固件数据

    public final static int SET_SOURCE_MODEL = 1;   //色调光源型号
    public static final int SET_SOURCE_STEP = 2;    //设置光源步进
    public static final int SET_OTHER_GAMA = 3;     //设置GAMA表0~100档
    public static final int SET_LOG_GAMA = 4;       //对数Gama
    public static final int SET_LINEAR_GAMA = 5;    //线性Gama
    public static final int SET_ADVANCED_PARAM = 6; //广播方式设置通道的高级设置参数
    public static final int SET_MAX_ADDRESS = 7;    //通道地址设置
    public static final int SET_POWER_ON_TIME = 8;   //开启设置（跟随步进）
    public static final int SET_OUTPUT_PARAM = 9;     //输出参数设定
    public static final int SET_TEMPLATE = 11;     //设置场景页面
    public static final int SET_SCENE_GROUP_RELATION = 12; //设置场景组关系
    public static final int DELETE_TEMPLATE = 13; //删除场景

    /**
     * Same value as CmdManager.FUN_UPGRADE, the function byte that sendUpgradeData writes before
     * SEND_UPGRADE.
     */
    public static final int UPGRADE = 3;               //升级
}
