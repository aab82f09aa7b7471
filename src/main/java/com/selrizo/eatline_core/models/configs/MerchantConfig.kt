/*
 * Wraps merchant settings in one FoodConfig created with its default labels.
 */
package com.selrizo.eatline_core.models.configs

import androidx.annotation.Keep

@Keep
class MerchantConfig {
    val food_config = FoodConfig()
}
