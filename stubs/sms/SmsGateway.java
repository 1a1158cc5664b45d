/*
 * Stand-in for the SMS provider, which can't be had here: a small HTTP gateway on 127.0.0.1
 * that takes a POSTed form (phone, content), keeps each message, prints it and answers its new uuid.
 * Started by the tests, or by hand: java stubs/sms/SmsGateway.java PORT
 */
package sms;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class SmsGateway {

	/** Delivered messages: {uuid, phone, content} */
	public final List<String[]> messages = new CopyOnWriteArrayList<>();

	private final HttpServer server;

	public SmsGateway(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
		for (String pair : (body.hasNext() ? body.next() : "").split("&")) {
			String[] field = pair.split("=", 2);
			if (field.length == 2) {
				form.put(URLDecoder.decode(field[0], "UTF-8"), URLDecoder.decode(field[1], "UTF-8"));
			}
		}
		String phone = form.getOrDefault("phone", ""), content = form.getOrDefault("content", "");
		int status = 400;
		String answer = "phone and content are required";
		if (!phone.isEmpty() && !content.isEmpty()) {
			answer = UUID.randomUUID().toString();
			messages.add(new String[] {answer, phone, content});
			System.out.println(answer + " " + phone + " " + content);
			status = 200;
		}
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		System.out.println("SMS gateway at " + new SmsGateway(Integer.parseInt(args[0])).url());
	}
}
