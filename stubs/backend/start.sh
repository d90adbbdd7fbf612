#!/usr/bin/env bash
# Starts the downloader backend stand-in (server.py beside this file) in the background on
# 127.0.0.1:443, serving the media folder given (default: the tests' src/test/media). It first makes
# a self-signed certificate for downloader.example and the PKCS12 truststore that trusts it, in
# target/backend/, which the tests' JVM reads (pom.xml's argLine, with hosts beside this file).
# A server that this script started before is stopped first. Port 443 needs root: sudo otherwise.
set -euo pipefail
cd "$(dirname "$0")/../.."
MEDIA="$(realpath "${1:-src/test/media}")"
RUN=target/backend
SUDO=""
[ "$(id -u)" = 0 ] || SUDO=sudo
mkdir -p "$RUN"
if [ -f "$RUN/pid" ] && grep -qs server.py "/proc/$(cat "$RUN/pid")/cmdline"; then
  $SUDO kill "$(cat "$RUN/pid")"
  while [ -e "/proc/$(cat "$RUN/pid")" ]; do sleep 0.1; done
fi
rm -f "$RUN/pid" "$RUN/cert.pem" "$RUN/key.pem" "$RUN/truststore.p12"
openssl req -x509 -newkey rsa:2048 -nodes -days 30 -subj /CN=downloader.example \
  -addext subjectAltName=DNS:downloader.example -keyout "$RUN/key.pem" -out "$RUN/cert.pem" 2>/dev/null
keytool -importcert -noprompt -alias downloader.example -file "$RUN/cert.pem" \
  -keystore "$RUN/truststore.p12" -storetype PKCS12 -storepass changeit >/dev/null 2>&1
$SUDO nohup python3 stubs/backend/server.py "$MEDIA" --cert "$RUN/cert.pem" --key "$RUN/key.pem" \
  >"$RUN/log" 2>&1 </dev/null &
echo $! >"$RUN/pid"
# Ready once it says it serves; a server that could not bind the port has exited by then.
for _ in $(seq 100); do
  grep -qs serving "$RUN/log" && { cat "$RUN/log"; exit 0; }
  [ -e "/proc/$(cat "$RUN/pid")" ] || break
  sleep 0.1
done
cat "$RUN/log" >&2
echo "backend stand-in did not start" >&2
exit 1
