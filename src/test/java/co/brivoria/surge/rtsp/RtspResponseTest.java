/*
 * Checks an RtspResponse built from a status code and a body string. It covers the code, the Ok
 * range, the body text and length, empty values for missing headers, a header map pointer that
 * stays the same across calls, and copying bytes to and from the native body with Surge.cdata and
 * Surge.memmove.
 */
package co.brivoria.surge.rtsp;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.Assert.*;

import org.junit.Test;

public class RtspResponseTest {
  /**
   * Rewraps the body's unsigned char pointer as the void pointer that cdata and memmove take,
   * without taking ownership.
   */
  static SWIGTYPE_p_void body(RtspResponse response) {
    return new SWIGTYPE_p_void(SWIGTYPE_p_unsigned_char.getCPtr(response.GetBody()), false);
  }

  @Test
  public void responseFromCodeAndBody() {
    RtspResponse response = new RtspResponse(200, "v=0\r\n");
    assertEquals(200, response.GetCode());
    assertTrue(response.Ok());
    assertEquals("v=0\r\n", response.GetBodyString());
    assertEquals(5, response.GetBodyLength());
    assertEquals("", response.HeaderValueForKey("Content-Type"));
    long headers = SWIGTYPE_p_std__mapT_std__string_std__string_t.getCPtr(response.GetHeaders());
    assertEquals(headers, SWIGTYPE_p_std__mapT_std__string_std__string_t.getCPtr(response.GetHeaders()));

    RtspResponse missing = new RtspResponse(404, "");
    assertFalse(missing.Ok());
    // 199 is not Ok, so Ok covers codes from 200 upward but not 199 or 404.
    assertFalse(new RtspResponse(199, "").Ok());
    // An empty body gives a null body pointer rather than an empty buffer.
    assertNull(missing.GetBody());
  }

  @Test
  public void copiesBytesFromAndToNativeMemory() {
    RtspResponse response = new RtspResponse(200, "hello");
    assertArrayEquals("hello".getBytes(US_ASCII), Surge.cdata(body(response), 5));
    // memmove overwrites only as many bytes as the array holds, here the first two.
    Surge.memmove(body(response), "HE".getBytes(US_ASCII));
    assertEquals("HEllo", response.GetBodyString());
  }
}
