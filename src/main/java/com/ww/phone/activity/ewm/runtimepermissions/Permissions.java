package com.ww.phone.activity.ewm.runtimepermissions;

/**
 * The outcome of a runtime permission check. The enum is visible only inside runtimepermissions.
 */
enum Permissions {
    GRANTED,    // 获取到权限
    DENIED,     // 权限被拒绝
    NOT_FOUND   // 权限没有找到
}
