package com.elmelio.library.google.admob.business.utils;

import com.app.autoclicker.autotap.utils.TextFormatter;

/**
 * 字符串与空值判断：isNotNull/isNull/isNotBlank/isListNotEmpty 由 TextFormatter 提供。
 */
public class StringUtils extends TextFormatter {
}
