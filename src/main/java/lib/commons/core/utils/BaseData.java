/*
 * Abstract base pairing an integer code with a raw byte payload.
 */
package lib.commons.core.utils;

public abstract class BaseData
{
    public int code;
    public byte[] data;
}
