package org.vd.dragon.app

/**
 *
 * @description 本地存储路径枚举
 *
 */
enum class StoragePath(val pathMessage: String) {
    // 分类
    CLASSIFICATION("appClassification.json"),

    // 排行
    RANK("appRank.json"),
}
