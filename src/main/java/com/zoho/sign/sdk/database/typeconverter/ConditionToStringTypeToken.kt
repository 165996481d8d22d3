/*
 * Subclasses Gson's TypeToken so the DatabaseCondition type is captured for reflection.
 */
package com.zoho.sign.sdk.database.typeconverter

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.profile.entity.DatabaseCondition

class ConditionToStringTypeToken : TypeToken<DatabaseCondition>()
