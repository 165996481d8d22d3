/*
 * Implementation of ChatInterface with no members of its own.
 */
package com.zoho.messenger.api.handler;

public class BotHandler implements ChatInterface {
}
