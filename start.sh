#!/usr/bin/env bash
# The start: runs the stand-in server (stubs/server.py) on this machine, then MainActivity under
# Robolectric against it, and saves screens to target/*.png. Usage: bash start.sh [port]
set -euo pipefail
cd "$(dirname "$0")"
PORT=${1:-8080}
python3 stubs/server.py "$PORT" &
SERVER=$!
trap 'kill $SERVER' EXIT
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dwintrix.baseUrl="http://localhost:$PORT/"
