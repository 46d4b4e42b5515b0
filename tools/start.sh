#!/usr/bin/env bash
# The start command: starts the stand-in API server (stubs/server), runs the app from its launcher
# activity in Robolectric (src/test/java/.../StartApp.java), then stops the server.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
java stubs/server/apiserver/ApiServer.java 8686 stubs/server/config.json target/apiserver-received.jsonl > target/apiserver.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 100); do grep -q listening target/apiserver.log && break; sleep 0.2; done
grep -q listening target/apiserver.log || { cat target/apiserver.log; exit 1; }
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
