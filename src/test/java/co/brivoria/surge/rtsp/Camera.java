/*
 * Starts the Python stub camera with port 0 so the system picks a free port, then reads the chosen
 * port from the stub's first line of output. Use it in try-with-resources so close kills the
 * process.
 */
package co.brivoria.surge.rtsp;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runs the stand-in camera, stubs/rtsp_camera.py, on a free port for one test. */
class Camera implements AutoCloseable {
  final Process process;
  final int port;

  Camera(String... options) throws Exception {
    List<String> command = new ArrayList<>(Arrays.asList("python3", "stubs/rtsp_camera.py", "--port", "0"));
    command.addAll(Arrays.asList(options));
    process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
    // Blocks until the stub prints its first line; the stub's stderr goes straight to this
    // process's stderr.
    String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
    // The port is the last space-separated word, so a line ending in " 38471" gives port 38471.
    port = Integer.parseInt(line.substring(line.lastIndexOf(' ') + 1));
  }

  String url(String path) {
    return "rtsp://127.0.0.1:" + port + path;
  }

  @Override
  public void close() {
    process.destroy();
  }
}
