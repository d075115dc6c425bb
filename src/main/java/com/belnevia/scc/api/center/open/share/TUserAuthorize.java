/*
 * Holds a user id plus an access token and a refresh token, and converts them to and from Thrift
 * fields. write emits each non-null string as its own field in the order uid, accessToken,
 * refreshToken, then ends with a stop field. read loops over incoming fields until it reaches the
 * stop field, fills the matching member and skips anything else. Java serialization goes through
 * the same pair and encodes the object with the Thrift binary protocol instead of default field
 * serialization.
 */
package com.belnevia.scc.api.center.open.share;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class TUserAuthorize
  implements TBase
{
  private static final long serialVersionUID = 1L;
  /**
   * Field ids must match read(): id 1 is uid, 2 is accessToken, 3 is refreshToken, all strings. The
   * array order is what write() indexes by.
   */
  public static TField[] _META = { new TField(TType.STRING, 1), new TField(TType.STRING, 2), new TField(TType.STRING, 3) };

  private String accessToken;
  private String refreshToken;
  private String uid;

  /**
   * Java serialization hook that parses the stream's bytes as Thrift binary fields through read,
   * so an instance can only be restored from data in the format writeObject produces. A TException
   * surfaces as an IOException that carries only its message.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    try
    {
      read(new TBinaryProtocol(new TIOStreamTransport(in)));
      return;
    }
    catch (TException e)
    {
      throw new IOException(e.getMessage());
    }
  }

  /**
   * Counterpart of readObject, which encodes every non-null field onto the object stream through
   * write.
   */
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    try
    {
      write(new TBinaryProtocol(new TIOStreamTransport(out)));
      return;
    }
    catch (TException e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public String getAccessToken()
  {
    return this.accessToken;
  }

  public String getRefreshToken()
  {
    return this.refreshToken;
  }

  public String getUid()
  {
    return this.uid;
  }

  /**
   * Fields missing from the input keep whatever value they held before, because nothing is reset
   * at the start. Reading into a reused instance can therefore mix old and new values: input
   * holding only id 2 leaves uid and refreshToken untouched.
   */
  public void read(TProtocol protocol)
    throws TException
  {
    while (true)
    {
      TField field = protocol.readFieldBegin();
      if (field.type == TType.STOP)
        break;
      switch (field.id)
      {
      case 1:
        // A known id with an unexpected wire type is skipped rather than failing, so a mismatched
        // sender just leaves the member unchanged.
        if (field.type == TType.STRING)
          this.uid = protocol.readString();
        else
          TProtocolUtil.skip(protocol, field.type);
        break;
      case 2:
        if (field.type == TType.STRING)
          this.accessToken = protocol.readString();
        else
          TProtocolUtil.skip(protocol, field.type);
        break;
      case 3:
        if (field.type == TType.STRING)
          this.refreshToken = protocol.readString();
        else
          TProtocolUtil.skip(protocol, field.type);
        break;
      // Unknown ids are skipped, so a sender that adds fields does not break this reader.
      default:
        TProtocolUtil.skip(protocol, field.type);
      }
      protocol.readFieldEnd();
    }
    validate();
  }

  public void setAccessToken(String accessToken)
  {
    this.accessToken = accessToken;
  }

  public void setRefreshToken(String refreshToken)
  {
    this.refreshToken = refreshToken;
  }

  public void setUid(String uid)
  {
    this.uid = uid;
  }

  public void validate()
    throws TException
  {
  }

  public void write(TProtocol protocol)
    throws TException
  {
    validate();
    // Null members are left out entirely, so the receiver sees them as absent rather than empty.
    if (this.uid != null)
    {
      protocol.writeFieldBegin(_META[0]);
      protocol.writeString(this.uid);
      protocol.writeFieldEnd();
    }
    if (this.accessToken != null)
    {
      protocol.writeFieldBegin(_META[1]);
      protocol.writeString(this.accessToken);
      protocol.writeFieldEnd();
    }
    if (this.refreshToken != null)
    {
      protocol.writeFieldBegin(_META[2]);
      protocol.writeString(this.refreshToken);
      protocol.writeFieldEnd();
    }
    protocol.writeFieldStop();
  }
}
