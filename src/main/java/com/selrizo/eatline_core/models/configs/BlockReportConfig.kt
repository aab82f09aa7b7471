/*
 * Carries one flag, user_block_merchant, off by default; @Keep keeps the class through code
 * shrinking.
 */
package com.selrizo.eatline_core.models.configs

import androidx.annotation.Keep

@Keep
class BlockReportConfig {
    var user_block_merchant = false;
}
