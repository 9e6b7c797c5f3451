package com.ixdalio.rx.tangrammodule.components;

/**
 * The compiled VirtualView template vvVerticalPage: a vertical layout of one text
 * bound to the cell's title
 * (VirtualView 1.0 binary: header, one view tree, its strings, no expressions).
 */
public class VVVERTICALPAGE {
    public static final byte[] BIN = new byte[]{
            65, 76, 73, 86, 86, 0, 1, 0, 0, 0, 1, 0, 0, 0, 47, 0,
            0, 0, 84, 0, 0, 0, -125, 0, 0, 0, 18, 0, 0, 0, -107, 0,
            0, 0, 4, 0, 0, 0, -103, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 62, 0, 14, 118, 118, 86, 101, 114, 116, 105, 99, 97, 108, 80,
            97, 103, 101, 0, 62, 0, 0, 2, 2, 119, 112, -84, -68, -1, -1, -1,
            -1, 92, -43, -16, -15, -1, -1, -1, -2, 0, 0, 0, 0, 0, 0, 0,
            0, 7, 2, 119, 112, -84, -68, -1, -1, -1, -1, 92, -43, -16, -15, -1,
            -1, -1, -2, 0, 0, 0, 1, 0, 54, 69, 45, -46, 56, -16, -68, 0,
            0, 1, 1, 0, 0, 0, 1, -46, 56, -16, -68, 0, 8, 36, 123, 116,
            105, 116, 108, 101, 125, 0, 0, 0, 0
    };
}
