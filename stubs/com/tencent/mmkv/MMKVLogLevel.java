// Stand-in for Tencent MMKV's MMKVLogLevel.
package com.tencent.mmkv;

/**
 * Only LevelNone here; MMKV also has Debug, Info, Warning and Error.
 */
public enum MMKVLogLevel {
    LevelNone
}
