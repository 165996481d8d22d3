/*
 * Subclasses Gson's TypeToken with DatabaseCondition as its type argument for reflection.
 */
package com.zoho.sign.sdk.database.typeconverter

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.profile.entity.DatabaseCondition

class StringToConditionTypeToken: TypeToken<DatabaseCondition>()
