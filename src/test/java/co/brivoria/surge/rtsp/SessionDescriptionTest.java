/*
 * Parses single SDP media sections with SessionDescriptionV0 and checks the fields it extracts:
 * media type, control, rtpmap, fmtp, H.264 parameter sets and packetization mode. It covers both
 * CRLF and bare LF line endings, relative and absolute control values, and a section without fmtp.
 * DeepCopy must give the same values as the original.
 */
package co.brivoria.surge.rtsp;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

public class SessionDescriptionTest {
  /**
   * These are the int values expected when the native session type is read back by type.
   */
  static final int VIDEO = 0, AUDIO = 1;

  static int type(SessionDescription description) {
    SWIGTYPE_p_void type = new SWIGTYPE_p_void(SWIGTYPE_p_RtspSessionType.getCPtr(description.GetType()), false);
    // GetType returns a pointer to the native type, so its first 4 bytes are read in native byte
    // order as an int.
    return ByteBuffer.wrap(Surge.cdata(type, 4)).order(ByteOrder.nativeOrder()).getInt();
  }

  @Test
  public void parsesVideoSectionAndCopiesIt() {
    SessionDescriptionV0 video = new SessionDescriptionV0("m=video 0 RTP/AVP 96\r\n"
        + "a=rtpmap:96 H264/90000\r\n"
        + "a=fmtp:96 profile-level-id=42e01f; packetization-mode=1; sprop-parameter-sets=Z0LgH9oFB+g=,aM4wpIA=\r\n"
        + "a=control:track1\r\n");
    SessionDescription copy = video.DeepCopy();
    // Runs the same checks on the original and on the deep copy.
    for (SessionDescription description : new SessionDescription[] {video, copy}) {
      assertEquals(VIDEO, type(description));
      assertEquals("track1", description.GetControl());
      // A bare name such as "track1" is relative, so it is not complete; the absolute rtsp URL in
      // the audio case is.
      assertFalse(description.IsControlUrlComplete());
      assertEquals("96 H264/90000", description.GetRtpMap());
      assertEquals("96 profile-level-id=42e01f; packetization-mode=1; sprop-parameter-sets=Z0LgH9oFB+g=,aM4wpIA=", description.GetFmtp());
      // The H.264 configuration is the value of sprop-parameter-sets, taken out of the fmtp line.
      assertEquals("Z0LgH9oFB+g=,aM4wpIA=", description.GetFmtpH264ConfigParameters());
      assertEquals(1, description.GetPacketizationMode());
    }
  }

  @Test
  public void parsesAudioSectionWithCompleteControlAndNoFmtp() {
    SessionDescriptionV0 audio = new SessionDescriptionV0("m=audio 0 RTP/AVP 97\n"
        + "a=rtpmap:97 MPEG4-GENERIC/8000\n"
        + "a=control:rtsp://127.0.0.1:8554/stream/track2\n");
    assertEquals(AUDIO, type(audio));
    assertTrue(audio.IsControlUrlComplete());
    assertEquals("rtsp://127.0.0.1:8554/stream/track2", audio.GetControl());
    // Without an fmtp line there are no parameter sets, and packetization mode falls back to 0.
    assertEquals("", audio.GetFmtpH264ConfigParameters());
    assertEquals(0, audio.GetPacketizationMode());
  }
}
