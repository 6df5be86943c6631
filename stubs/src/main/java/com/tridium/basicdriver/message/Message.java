// Stand-in: driver message.
package com.tridium.basicdriver.message;

public abstract class Message
{
}
