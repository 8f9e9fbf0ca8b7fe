/*
 * Connects to an RTSP camera through the static Surge API and prints how many RTP payloads arrive
 * in two seconds of play. The calls go in a fixed order: start the error dispatcher, create a
 * client, DESCRIBE, SETUP each session description, then PLAY and PAUSE. A nonzero code ends the
 * run early. The delegate counts payloads in an AtomicInteger because the client calls it back
 * while main is asleep.
 */
import co.brivoria.surge.rtsp.*;
import java.lang.ref.Reference;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Streams two seconds from a camera through the surge C API and counts the RTP payloads.
 * Usage: StreamExample rtsp://host:port/path [user password]
 */
public class StreamExample {
  public static void main(String[] args) throws InterruptedException {
    // Credentials are used only when both are given: with exactly two arguments, user and password
    // both stay null.
    String user = args.length > 2 ? args[1] : null;
    String password = args.length > 2 ? args[2] : null;
    AtomicInteger payloads = new AtomicInteger();
    RtspClientDelegate delegate = new RtspClientDelegate() {
      @Override
      public void ClientDidTimeout() {
        System.out.println("lost the connection to the camera");
      }

      @Override
      public void Payload(byte[] data) {
        payloads.incrementAndGet();
      }
    };
    Surge.StartErrorDispatcher();
    RtspClientWrapper client = Surge.CreateNewRtspClient(delegate);
    RtspSessionDescriptions descriptions = new RtspSessionDescriptions();
    try {
      // Zero means success; the tests show 401 for rejected credentials and -1 when the camera
      // cannot be reached.
      int code = Surge.Describe(client, args[0], false, user, password, descriptions);
      if (code != 0) {
        System.out.println("DESCRIBE failed: " + code);
        return;
      }
      for (RtspPalette palette : descriptions.getPaletteEntries()) {
        SessionDescription description = palette.getPalette();
        System.out.println("control " + description.GetControl() + ", rtpmap " + description.GetRtpMap()
            + ", packetization-mode " + description.GetPacketizationMode());
        // Every palette must be set up before Play, so one failed SETUP stops the whole run.
        if ((code = Surge.Setup(client, palette)) != 0) {
          System.out.println("SETUP failed: " + code);
          return;
        }
      }
      if ((code = Surge.Play(client)) != 0) {
        System.out.println("PLAY failed: " + code);
        return;
      }
      Thread.sleep(2000);
      if ((code = Surge.Pause(client)) != 0) {
        System.out.println("PAUSE failed: " + code);
        return;
      }
      System.out.println("payloads received: " + payloads.get());
    } finally {
      // This cleanup also runs on every early return, so the client is stopped and freed and the
      // dispatcher is closed even after a failed step.
      Surge.StopClient(client);
      Surge.ReleaseRtspPaletteDescriptions(descriptions);
      Surge.ReleaseClient(client);
      Surge.CloseErrorDispatcher();
      Reference.reachabilityFence(delegate);  // the native client holds it only weakly
    }
  }
}
