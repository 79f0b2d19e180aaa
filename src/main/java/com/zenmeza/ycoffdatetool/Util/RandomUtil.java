package com.zenmeza.ycoffdatetool.Util;

import java.util.Random;

public class RandomUtil {

    /**
     * 返回 min 到 max 之间的随机整数，两端都包含
     */
    public static int getRandomNum(int min, int max) {
        return new Random().nextInt(max - min + 1) + min;
    }
}
